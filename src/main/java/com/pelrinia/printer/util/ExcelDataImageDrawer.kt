/*
 * Draws an image element by packing the four edges into a RectF and handing it to
 * DrawPrintBitmapUtil.drawImage, together with the angle, image URL, filter id, contrast, canvas,
 * paint and latch. The latch is passed on and is not counted down here.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import java.util.concurrent.CountDownLatch

/**
 * Excel 数据图片绘制回调
 */
class ExcelDataImageDrawer(
    private val context: Context,
    private val rotation: Float,
    private val imgUrl: String,
    private val filterId: Int,
    private val contrast: Int?,
    private val canvas: Canvas,
    private val paint: Paint,
    private val latch: CountDownLatch,
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(beforeRotateRectLeft: Float, beforeRotateRectTop: Float, beforeRotateRectRight: Float, beforeRotateRectBottom: Float) {
        // The edges are used as given, without a call to getRotatedRect.
        val beforeRotateRect = RectF(
            beforeRotateRectLeft, beforeRotateRectTop,
            beforeRotateRectRight, beforeRotateRectBottom
        )
        DrawPrintBitmapUtil.drawImage(
            context,
            beforeRotateRect,
            rotation,
            imgUrl,
            filterId,
            contrast,
            canvas,
            paint,
            latch
        )
    }
}
