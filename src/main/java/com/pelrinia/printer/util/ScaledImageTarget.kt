/*
 * Glide target that sizes an ImageView for a loaded bitmap and shows it. It writes the chosen
 * width and height back into the ViewAttribute before passing that attribute to the callback and
 * to updateStoredAttribute.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.opencv.algorithm.OpenCVUtils
import app.viewattr.ViewAttribute

class ScaledImageTarget(
    private val scale: Float,
    private val sizeByScale: Boolean,
    private val attribute: ViewAttribute,
    private val imageView: ImageView,
    private val callback: (ViewAttribute) -> Unit,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width: Int
        val height: Int
        // With sizeByScale, each side is divided by the whole part of 3 + scale. For example,
        // scale 1.5 gives a divisor of 4, so an 800×600 bitmap becomes 200×150. Otherwise the
        // attribute's own size is kept.
        if (sizeByScale) {
            width = resource.width / (3 + scale).toInt()
            height = resource.height / (3 + scale).toInt()
        } else {
            width = attribute.width
            height = attribute.height
        }
        attribute.width = width
        attribute.height = height
        val layoutParams = FrameLayout.LayoutParams(width, height)
        imageView.layoutParams = layoutParams
        val selectBit = if (attribute.isInverse) OpenCVUtils.applyNegative(resource) else resource
        imageView.setImageBitmap(selectBit)
        callback(attribute)

        imageView.postDelayed(
            { }, 100)
        com.bumptech.glide.UtilFunctions.updateStoredAttribute(attribute)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}


}
