package com.pelrinia.printer.mvvm.data

import android.graphics.Bitmap
import com.pelrinia.printer.diy.view.BitmapLoadListener
import io.reactivex.functions.Consumer

/**
 * The selector picks the handling: 0 and 1 pass t to PrintRepository, 2 invokes target, others
 * treat t as a Bitmap.
 */
class ConsumerDispatcher(val target: Any?, val selector: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (selector) {
            0 -> PrintRepository.onSupportedEquipment(t, target as (Any?) -> Any?)
            1 -> PrintRepository.onSupportedEquipmentError(t, target as (Any?) -> Any?)
            2 -> (target as (Any?) -> Any?).invoke(t)
            else -> (target as BitmapLoadListener).onLoadCompleted(t as Bitmap)
        }
    }

}
