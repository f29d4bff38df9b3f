/*
 * Receives a bitmap loaded by Glide and shows it in an element's view in one of two ways, chosen
 * by mode. Mode 0 filters the bitmap with the element's picture filter and hands it, with the
 * element's contrast, to PictureContentView. Any other mode optionally inverts the bitmap, sizes
 * the ImageView to the element and reports success. Only mode 1 reports a failed load.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import app.callback.UnaryFunction
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.label.view.PictureView
import org.opencv.algorithm.OpenCVUtils
import app.viewattr.ViewAttribute

/**
 * Glide target. Mode 0 filters the bitmap for a PictureView and passes it to a PictureContentView.
 * Other modes size the ImageView and report success through a UnaryFunction. The callback's type
 * must match the mode, or the cast fails.
 */
class BitmapTarget(
    val element: ViewAttribute,
    val imageView: ImageView,
    val callback: Any?,
    val mode: Int
) :
    CustomTarget<Bitmap>() {

    private fun showPlaceholder(drawable: Drawable?) {
    }

    private fun clearPlaceholder(drawable: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        when (mode) {
            // Other non-zero modes get no call on failure, though they do get true on success.
            1 -> {
                (callback as UnaryFunction<Any?>?)?.invoke(false)
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        when (mode) {
            0 -> {
                showPlaceholder(placeholder)
            }
            else -> {
                clearPlaceholder(placeholder)
            }
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (mode) {
            0 -> {
                val bitmap = resource
                val size = bitmap.width
                val updatedBitmap = ImageFilters.applyFilter(size, bitmap, element.pictureFilter)

                // Mode 0 needs the target view to be a PictureView; any other ImageView throws
                // ClassCastException here.
                val imgView = this.imageView as PictureView

                imgView.setPicture(updatedBitmap)
                PictureContentView.showFilteredBitmap(
                    imgView,
                    updatedBitmap,
                    element.pictureContrast
                )
            }
            else -> {
                val bitmap = resource
                // An inverted element is shown as the OpenCVUtils negative; otherwise the loaded
                // bitmap is shown unchanged.
                val finalBitmap = if (element.isInverse) {
                    OpenCVUtils.applyNegative(bitmap)
                } else {
                    bitmap
                }

                // Replaces the view's layout params with the element's stored width and height in
                // pixels.
                val param = FrameLayout.LayoutParams(element.width, element.height)
                this.imageView.layoutParams = param
                this.imageView.setImageBitmap(finalBitmap)
                // The posted task runs about 100 ms later, after the callback below has already
                // been invoked with true.
                this.imageView.postDelayed(androidx.camera.core.processing.ClickGateResetRunnable(8), 100)
                (callback as UnaryFunction<Any?>?)?.invoke(true)
            }
        }
    }
}
