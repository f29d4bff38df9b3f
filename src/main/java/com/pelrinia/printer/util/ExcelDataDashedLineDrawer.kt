/*
 * Draws a single line across the middle of the given box on a shared canvas, dashed when dash data
 * is supplied and solid otherwise. Each call builds its own stroke paint from the border width.
 * Coordinates are made local to the box by a translate, and the line direction depends only on the
 * angle. No latch is involved, so the call is finished when invoke returns.
 */
package com.pelrinia.printer.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF

/**
 * Excel 数据虚线绘制回调
 */
class ExcelDataDashedLineDrawer(
    private val dashData: List<Float>?,
    private val canvas: Canvas,
    private val rotation: Float,
    private val paint: Paint,
    private val lineWidthBorder: Float,
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val width = right - left
        val height = bottom - top
        // The later isAntiAlias = false overrides the constructor flag, so the line is drawn
        // without antialiasing.
        val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.BLACK
            this.isAntiAlias = false
            this.style = Paint.Style.STROKE
            this.strokeWidth = lineWidthBorder
        }
        // DashPathEffect reads the list as alternating on and off lengths, so [4, 2] gives 4-pixel
        // dashes with 2-pixel gaps. A null list or a single value leaves the line solid.
        if (dashData != null && dashData.size >= 2) {
            dashPaint.pathEffect = DashPathEffect(dashData.toFloatArray(), 0f)
        } else {
            dashPaint.pathEffect = null
        }
        val beforeRotateRect = RectF(left, top, right, bottom)
        canvas.save()
        // After this translate, (0, 0) is the box's top-left corner. For a 100 by 20 box drawn
        // horizontally, the line runs from (0, 10) to (100, 10).
        canvas.translate(beforeRotateRect.left, beforeRotateRect.top)
        // There is no canvas rotation here. Only exactly 90, 270, -90 or -270 gives a vertical
        // line through the horizontal centre; any other angle, such as 180, draws a horizontal
        // line through the vertical centre.
        if (rotation == 90.0f || rotation == 270.0f || rotation == -90.0f || rotation == -270.0f) {
            val centerX = width / 2f
            canvas.drawLine(centerX, 0f, centerX, height, dashPaint)
        } else {
            val centerY = height / 2f
            canvas.drawLine(0f, centerY, width, centerY, dashPaint)
        }
        canvas.restore()
    }
}
