/*
 * Flips the view's originalBitmap on each subscription, using mode 1 when horizontal and 0
 * otherwise, on a mutable copy. It then schedules a render and emits nothing.
 */
package com.pelrinia.printer.diy.view

import com.bumptech.glide.FileBitmapFunctions
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ImageFlipOnSubscribe(private val view: BaseImageView, private val horizontal: Boolean) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val bitmap = view.originalBitmap
        view.originalBitmap = FileBitmapFunctions.flipWithOpenCv(bitmap.copy(bitmap.config, true), if (horizontal) 1 else 0)
        view.scheduleRender()
    }
}
