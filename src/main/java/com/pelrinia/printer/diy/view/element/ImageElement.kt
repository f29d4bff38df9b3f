/*
 * Hosts a BaseImageView that fills the element and keeps the element's height matched to the
 * image's aspect ratio. loadImage reads the file's bounds to set the height from the current
 * width. When the path changes, it also resets the view's contrast, brightness, filter and rectF,
 * then starts an asynchronous bitmap load. The image view's aspect-ratio callback resizes the
 * element again using the element's left padding. Flipping and scaling act on the scaleX and
 * scaleY of the whole element.
 */
package com.pelrinia.printer.diy.view.element

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.FrameLayout

import com.pelrinia.printer.diy.view.BaseImageView
import com.pelrinia.printer.diy.view.BitmapLoadCallback

@SuppressLint("ViewConstructor")
class ImageElement(context: Context) : Element(context) {

    val imageView: BaseImageView

    init {
        setType(2)
        imageView = object : BaseImageView(context) {
            override fun setAspectRatio(aspectRatio: Float) {
                this@ImageElement.aspectRatio = aspectRatio
                val params = this@ImageElement.layoutParams as FrameLayout.LayoutParams
                // Height is the content width divided by the ratio, plus padding. For example,
                // width 220, paddingLeft 10 and ratio 2 give 100 + 20 = 120.
                params.height =
                    (((params.width - this@ImageElement.paddingLeft * 2) / this@ImageElement.aspectRatio) + this@ImageElement.paddingLeft * 2).toInt()
                this@ImageElement.layoutParams = params
            }
        }
        addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun setPrintMode(isPrintMode: Boolean) {
    }


    /**
     * Toggles the mirror on one axis. Exactly −1 becomes 1, and any other scale, including one set
     * through setImgScaleX, becomes −1.
     */
    fun flip(flipX: Boolean) {
        if (flipX) {
            if (scaleX == -1f) {
                scaleX = 1f
            } else {
                scaleX = -1f
            }
        } else {
            if (scaleY == -1f) {
                scaleY = 1f
            } else {
                scaleY = -1f
            }
        }
    }


    fun loadImage(path: String?) {
        var bound = com.bumptech.glide.FileBitmapFunctions.decodeBoundsOptions(path)
        // The height update is skipped when the file's bounds can't be read (outHeight ≤ 0), which
        // avoids dividing by zero.
        if (bound.outHeight > 0) {
            aspectRatio = bound.outWidth / bound.outHeight.toFloat()
            if (aspectRatio > 0) {
                var params = layoutParams
                // For example, width 320, sContentPadding 10 and a 4:3 image give 300 / 1.333 =
                // 225, plus 20 = 245.
                params.height =
                    ((params.width - sContentPadding * 2) / aspectRatio).toInt() + sContentPadding * 2
            }
        }
        imageView.let {
            // Adjustments are reset and the image reloaded only for a new path, so reloading the
            // same path keeps contrast, brightness, filter and rectF.
            if (path != it.path) {
                it.contrast = 0
                it.brightness = 0
                it.filter = 0
                it.rectF = floatArrayOf(0f, 0f, 1f, 1f)
                it.path = path
                var opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, opts)
                val degree = com.bumptech.glide.FileBitmapFunctions.getExifRotation(path)
                if (degree == 90 || degree == 270) {
                    val temp = opts.outHeight
                    opts.outHeight = opts.outWidth
                    opts.outWidth = temp
                }
                it.subscribeAsync(BitmapLoadCallback(it, 3))
            }

        }
    }


    fun setImageScaleY(scale: Float) {
        scaleY = scale
    }

    fun setImgScaleX(scale: Float) {
        scaleX = scale
    }

    fun setRectF(rectF: FloatArray) {
        imageView.rectF = rectF
    }
}
