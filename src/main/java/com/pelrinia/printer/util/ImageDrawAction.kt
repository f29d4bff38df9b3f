/*
 * Wraps an element's bounds in a RectF and passes them, with the image settings, to
 * DrawPrintBitmapUtil.drawImage.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import java.util.concurrent.CountDownLatch

internal class ImageDrawAction(
    private val context: Context,
    private val rotation: Float,
    private val imgUrl: String,
    private val filterId: Int,
    private val contrast: Int?,
    private val canvas: Canvas,
    private val paint: Paint,
    private val latch: CountDownLatch
) : (Float, Float, Float, Float) -> Unit {
    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val rect = RectF(
            left, top,
            right, bottom
        )
        // The latch goes on to drawImage, and this action never counts it down itself, so
        // releasing it is left to that call.
        DrawPrintBitmapUtil.drawImage(
            context, rect,
            rotation, imgUrl,
            filterId, contrast, canvas, paint, latch
        )
    }
}
