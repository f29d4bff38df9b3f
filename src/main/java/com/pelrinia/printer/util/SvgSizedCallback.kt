/*
 * Sizes an ImageView for a loaded drawable, either by scaling the bitmap by sizeRatio or by
 * keeping the attribute's size. It writes that size back into the attribute and enlarges the
 * view's frame, keeping the aspect ratio, when it falls below the edge insets. Nothing happens
 * when either image argument is null.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.processing.ClickGateResetRunnable
import com.bumptech.glide.UtilFunctions
import app.viewattr.ViewAttribute

internal class SvgSizedCallback(
    private val sizeRatio: Float, private val isScale: Boolean,
    private val attribute: ViewAttribute, private val imageView: ImageView,
    private val method: (ViewAttribute) -> Unit
) : (Bitmap?, NinePatchDrawable?) -> Unit {
    override fun invoke(bitmap: Bitmap?, drawable: NinePatchDrawable?) {
        if (bitmap != null && drawable != null) {
            val width: Int
            val height: Int
            // A positive sizeRatio is used as the divisor on its own; a sizeRatio of zero or less
            // has 1 added to it, so a sizeRatio of 0 keeps the bitmap's size. Example: a 300x150
            // bitmap with sizeRatio 2 gives 150x75.
            val index = if (sizeRatio > 0) 0 else 1
            if (isScale) {
                width = (bitmap.width / (index + sizeRatio)).toInt()
                height = (bitmap.height / (index + sizeRatio)).toInt()
            } else {
                width = attribute.width
                height = attribute.height
            }
            val ratio = width / height.toFloat()
            // The attribute keeps the size before clamping; only the view's frame below is
            // enlarged.
            attribute.width = width
            attribute.height = height
            // 判断宽高是否小于内边距
            var frameWidth = width
            var frameHeight = height
            val edgeInsets = attribute.edgeInsets
            // Example: a 10x5 size (ratio 2) with top+bottom of 20 becomes 20x10, which keeps the
            // aspect ratio.
            if (frameWidth < edgeInsets.top + edgeInsets.bottom) {
                frameWidth = edgeInsets.top + edgeInsets.bottom
                frameHeight = (frameWidth / ratio).toInt()
            }
            if (frameHeight < edgeInsets.left + edgeInsets.right) {
                frameHeight = edgeInsets.left + edgeInsets.right
                frameWidth = (frameHeight * ratio).toInt()
            }
            imageView.layoutParams = FrameLayout.LayoutParams(frameWidth, frameHeight)
            imageView.setImageDrawable(drawable)
            method(attribute)
            imageView.postDelayed(ClickGateResetRunnable(9), 100)
            UtilFunctions.updateStoredAttribute(attribute)
        }
    }
}
