/*
 * Sizes an image element to a chosen rectangle. setRectF stores the rectangle and decodes a bitmap
 * off the main thread through TattooCallbackAdapter. The bitmap is then handed, on the main
 * thread, to TattooCallbackHolder. That class resizes mTattooImageView's layout params and
 * rescales imgEditViewWidth and imgEditViewHeight. Whichever of the rectangle's two spans is
 * longer decides whether width or height drives the sizing. setImgViewRotation separately adds
 * rotation to the same image view and notifies imgEditListener.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup
import app.callback.UnaryFunction
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

class ImgEditView(context: Context?) : ImgElement(context) {

    /**
     * Reference size: baseWidth over a bitmap's width, or baseHeight over its height, gives the
     * scale factor, and their ratio fixes the aspect of the edit view's derived size.
     */
    val baseWidth = 624F

    val baseHeight = 819F

    var imgEditListener: TattooImageCallback? = null

    var mTattooImageView: TattooImageView? = null

    /**
     * Starts at 0 and is only multiplied or derived from the other size in onLoadCompleted, so
     * both stay 0 unless outside code sets them before setRectF.
     */
    var imgEditViewWidth = 0

    var imgEditViewHeight = 0

    var mContext: Context = context!!

    /**
     * The span between entries 0 and 2 is matched against width and the span between entries 1 and
     * 3 against height.
     */
    var imgEditViewRectF = floatArrayOf(0F, 0F, 1F, 1F)

    /**
     * set the rotation of image and notify the callback
     */
    fun setImgViewRotation(rotation: Float) {
        // Starts from the view's current rotation, or 0 with no view, and adds the delta. Reaching
        // ±360 resets to 0 rather than wrapping: 300 + 90 = 390 becomes 0, not 30.
        var rotationCurrent = mTattooImageView?.rotation ?: DEFAULT_VALUE.toFloat()
        rotationCurrent += rotation

        if (rotationCurrent >= 360 || rotationCurrent <= -360) {
            rotationCurrent = DEFAULT_VALUE.toFloat()
        }
        mTattooImageView?.tattooImgRotation = rotationCurrent
        imgEditListener?.setImgViewRotation()
    }

    fun setRectF(rectF: FloatArray) {
        // The array is kept by reference, so later changes by the caller show up in
        // onLoadCompleted.
        this.imgEditViewRectF = rectF

        val listener = com.pelrinia.printer.tattoo.view.widget.TattooCallbackHolder(this, 0)
        // Decoding runs on the io scheduler and the result is delivered on the Android main
        // thread, where layout params can be changed.
        Single.create(com.pelrinia.printer.tattoo.view.widget.TattooCallbackAdapter(this, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bitmap -> listener.onLoadCompleted(bitmap) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    inner class TattooCallbackAdapter(private val view: ImgEditView) :
        SingleOnSubscribe<Bitmap> {
        override fun subscribe(emitter: SingleEmitter<Bitmap>) {
            // Runs on the io thread chosen in setRectF and emits the decoded bitmap as the
            // Single's only value.
            val bitmap = BitmapFactory.decodeResource(view.mContext.resources,
                0)

            emitter.onSuccess(bitmap)
        }
    }

    inner class TattooCallbackHolder(private val view: ImgEditView) {
        fun onLoadCompleted(bitmap: Bitmap?) {
            when {
                // Width-driven branch, taken when the 0–2 span is at least the 1–3 span, so ties
                // land here. Example: span 500 and bitmap 1000×1500 give a ratio of 624/1000 =
                // 0.624, raised to 0.8. The image view then gets width 400 and height
                // 400×1500/1000 = 600.
                abs(imgEditViewRectF[0] - imgEditViewRectF[2]) >= abs(imgEditViewRectF[1] - imgEditViewRectF[3]) -> {
                    bitmap?.width?.let { bitmapWidth ->
                        bitmap.height.let { bitmapHeight ->
                            val imgViewWidth = abs(imgEditViewRectF[0] - imgEditViewRectF[2])
                            var widthRatio = baseWidth / bitmapWidth
                            // The ratio is floored at 0.8 but not capped, so small bitmaps enlarge
                            // the view: a 312-wide bitmap gives 2.0, doubling the span.
                            if (widthRatio < 0.8f) {
                                widthRatio = 0.8f
                            }
                            view.mTattooImageView?.apply {
                                val imgWidth = imgViewWidth * widthRatio
                                layoutParams?.let { x: ViewGroup.LayoutParams ->
                                    x.width = imgWidth.toInt()
                                    x.height = (imgWidth * bitmapHeight / bitmapWidth).toInt()
                                }
                            }
                        }
                    }
                    // Runs even when bitmap is null, unlike the height branch, where these updates
                    // sit inside the bitmap let. Height follows from the new width at 819/624, so
                    // width 624 gives 819.
                    imgEditViewWidth = (imgEditViewWidth * abs(imgEditViewRectF[0] - imgEditViewRectF[2])).toInt()
                    imgEditViewHeight = (imgEditViewWidth * (baseHeight / baseWidth)).toInt()
                }

                // Height-driven mirror of the branch above. Example: span 400 and bitmap 600×1638
                // give 819/1638 = 0.5, raised to 0.8. That yields height 320 and width
                // 320×600/1638 ≈ 117.
                abs(imgEditViewRectF[0] - imgEditViewRectF[2]) < abs(imgEditViewRectF[1] - imgEditViewRectF[3]) -> {
                    bitmap?.width?.let { bitmapWidth ->
                        bitmap.height.let { bitmapHeight ->
                            val imgViewHeight = abs(imgEditViewRectF[1] - imgEditViewRectF[3])
                            var heightRatio = baseHeight / bitmapHeight
                            if (heightRatio < 0.8f) {
                                heightRatio = 0.8f
                            }
                            view.mTattooImageView?.apply {
                                val imgHeight = imgViewHeight * heightRatio
                                layoutParams?.let { x: ViewGroup.LayoutParams ->
                                    x.width = (imgHeight * bitmapWidth / bitmapHeight).toInt()
                                    x.height = imgHeight.toInt()
                                }
                            }
                            // Width is derived from imgEditViewHeight before the next line
                            // rescales it, so it uses the height from before this call.
                            imgEditViewWidth = (imgEditViewHeight * (baseWidth / baseHeight)).toInt()
                            imgEditViewHeight = (imgEditViewHeight * abs(imgEditViewRectF[1] - imgEditViewRectF[3])).toInt()
                        }
                    }
                }
            }
        }
    }

}
