/*
 * Draws an element's bitmap as a black-and-white image inside its bounds on the shared canvas. The
 * bounds are first turned by the negated element rotation to get an axis-aligned box. The bitmap
 * is scaled to that box and thresholded. The result is drawn at the box's top-left under a canvas
 * rotation by the constructor's rotation value.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

import com.torrerix.imageprocessor.FixedThresholdProcessor
import com.google.android.gms.internal.measurement.ProcessorInput
import com.pelrinia.printer.label.bean.PrintTemplateBean

internal class BitmapRotateAction(
    private val element: PrintTemplateBean.OneElement,
    private val bitmap: Bitmap,
    private val canvas: Canvas,
    private val rotation: Float,
    private val paint: Paint
) : (Float, Float, Float, Float) -> Unit {
    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val rect = RectF(
            left, top,
            right, bottom
        )
        val matrix2 = Matrix()
        matrix2.setRotate(
            element.rotation?.times(-1f) ?: 0f,
            rect.centerX(), rect.centerY()
        )
        val rectF = RectF()
        // mapRect stores the bounding box of the rotated rect around the same centre, so a 100 x
        // 40 rect turned by -90 yields a 40 x 100 box.
        matrix2.mapRect(rectF, rect)

        val width = rectF.width().toInt()
        val height = rectF.height().toInt()
        val centerX = rectF.centerX()
        val centerY = rectF.centerY()
        // Truncated sizes must stay at least 1, because Android rejects creating a bitmap with a
        // zero width or height.
        val resizedBitmap = Bitmap.createScaledBitmap(
            bitmap, width,
            height, true
        )
        val image = ProcessorInput(6, false)
        image.bitmap = resizedBitmap

        val srcBMP = FixedThresholdProcessor(
            image,
            0
        ).apply {
            threshold = 128
        }.toBitmap()

        canvas.save()

        // Any non-zero angle rotates; zero draws unrotated.
        if (rotation != 0f) {
            canvas.rotate(
                rotation,
                centerX,
                centerY
            )
        }

        val left = rectF.left.toInt()
        val top = rectF.top.toInt()
        canvas.drawBitmap(
            (srcBMP),
            left.toFloat(), top.toFloat(), paint
        )
        // Restoring undoes the rotation so later elements draw unrotated.
        canvas.restore()

    }
}
