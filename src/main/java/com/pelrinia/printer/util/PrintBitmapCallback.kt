/*
 * Used as the callback once a code bitmap is ready: it draws the bitmap on a shared canvas and
 * counts down the latch. The caller supplies the rotation centre and the box in advance. The
 * bitmap is drawn at the box's top-left, rotated about that centre when the angle is non-zero.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import java.util.concurrent.CountDownLatch

/**
 * 打印位图回调（二维码位图生成后绘制到画布）
 */
class PrintBitmapCallback(
    private val canvas: Canvas,
    private val rotation: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val beforeRotateRect: RectF,
    private val paint: Paint,
    private val latch: CountDownLatch,
) : (Bitmap) -> Unit {

    override fun invoke(bit: Bitmap) {
        canvas.save()
        if (rotation != 0f) {
            canvas.rotate(rotation, centerX, centerY)
        }
        // The position is truncated to whole pixels, so a left edge of 15.8 draws at 15.0.
        canvas.drawBitmap(bit, beforeRotateRect.left.toInt().toFloat(), beforeRotateRect.top.toInt().toFloat(), paint)
        canvas.restore()
        latch.countDown()
    }
}
