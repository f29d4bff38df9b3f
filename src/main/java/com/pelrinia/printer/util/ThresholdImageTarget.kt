/*
 * Glide target that turns a loaded bitmap into a processed print image and draws it into a
 * rectangle of a shared canvas. The bitmap is scaled to the bounds and run through one
 * imageprocessor algorithm chosen by mode. It is then adjusted by OpenCVUtils when a threshold is
 * given, and drawn rotated about the centre of the bounds. Failure also counts the latch down, so
 * a waiting thread is released on both outcomes.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torrerix.imageprocessor.AdaptiveThresholdProcessor
import com.torrerix.imageprocessor.ErrorDiffusionProcessor
import com.google.android.gms.internal.measurement.ProcessorInput
import java.util.concurrent.CountDownLatch
import org.opencv.algorithm.OpenCVUtils

class ThresholdImageTarget(
    private val bounds: RectF, // 目标区域
    private val mode: Int, // 算法
    private val threshold:Int?,
    private val canvas: Canvas, // Canvas参数
    private val rotation: Float,
    private val paint: Paint,
    private val latch: CountDownLatch,
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onLoadFailed(errorDrawable: Drawable?) {
        latch.countDown()
    }
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (!resource.isRecycled) {
            // The bounds are truncated to whole pixels and scaled without filtering; for example,
            // a width of 120.8 becomes 120.
            val scaledBit = Bitmap.createScaledBitmap(resource, bounds.width().toInt(), bounds.height().toInt(),false)

            val w1 = bounds.width().toInt()
            val processor = ProcessorInput(6, false)
            processor.bitmap = scaledBit
            processor.resizeTo(w1)

            // 应用阈值算法：8 为自适应阈值，其余为误差扩散
            val processed = when (mode) {
                8 -> AdaptiveThresholdProcessor(processor, 0).toBitmap()
                9, 10 -> ErrorDiffusionProcessor(processor, 0).toBitmap()
                else -> ErrorDiffusionProcessor(processor, 0).toBitmap()
            }
            // A null threshold skips the contrast and brightness step and draws the processed
            // bitmap unchanged.
            val modifyBitmap = if (threshold != null) OpenCVUtils.adjustContrastAndBrightness(threshold, processed, 0) else processed
            // save and restore keep the rotation from affecting later drawing on the same canvas.
            // The draw offset is also truncated, so a left of 10.6 draws at 10.0.
            canvas.save()
            // 应用旋转
            if (rotation != 0f) {
                canvas.rotate(rotation,bounds.centerX(), bounds.centerY() )
            }
            // 绘制图像
            canvas.drawBitmap(modifyBitmap,bounds.left.toInt().toFloat(), bounds.top.toInt().toFloat(), paint)
            canvas.restore()
            latch.countDown()
        }
    }
}
