/*
 * Puts a loaded drawable into an ImageView sized from the attribute's stored width and height,
 * posts a ClickGateResetRunnable to run after 100 ms, and reports true to the optional callback.
 * If the bitmap or the drawable is null, it reports false and leaves the view untouched.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.processing.ClickGateResetRunnable
import app.viewattr.ViewAttribute

internal class SvgLoadedCallback(
    private val callback: ((Boolean) -> Unit)?, private val imageView: ImageView,
    private val attribute: ViewAttribute
) : (Bitmap?, NinePatchDrawable?) -> Unit {
    override fun invoke(bitmap: Bitmap?, drawable: NinePatchDrawable?) {
        if (bitmap != null && drawable != null) {
            imageView.setImageDrawable(drawable)
            val width = attribute.width
            val height = attribute.height
            imageView.layoutParams = FrameLayout.LayoutParams(width, height)
            imageView.postDelayed(ClickGateResetRunnable(10), 100)
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
