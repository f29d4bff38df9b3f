/*
 * Draws one straight line, solid or dashed, across the middle of an element's bounds on the shared
 * canvas. Each call builds its own black stroke paint from lineWidthBorder and the dash list. It
 * then moves the canvas origin to the bounds' top-left and picks a vertical or horizontal line
 * from the rotation value.
 */
package com.pelrinia.printer.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF

internal class DashedLineAction(
    private val dashData: List<Float>?,
    private val canvas: Canvas,
    private val rotation: Float,
    private val paint: Paint,
    private val lineWidthBorder: Float
) : (Float, Float, Float, Float) -> Unit {
    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {

        val width = right - left
        val height = bottom - top

        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            // This later assignment overrides ANTI_ALIAS_FLAG, so lines draw without antialiasing.
            isAntiAlias = false
            style = Paint.Style.STROKE
            strokeWidth = lineWidthBorder

            // 关键：使用 DashPathEffect 设置虚线
            pathEffect = if (dashData != null && dashData.size >= 2) {
                // Entries alternate on and off lengths, so [4, 2] draws 4-unit dashes with 2-unit
                // gaps; null or a one-entry list draws a solid line.
                DashPathEffect(dashData.toFloatArray(), 0f)
            } else {
                null
            }
        }

        val rect = RectF(
            left, top,
            right, bottom
        )

        canvas.save()
        canvas.translate(rect.left, rect.top)

        // 根据旋转角度绘制线条
        when (rotation) {
            // Only exactly 90, 270, -90 or -270 draws a vertical line; 450 and every other value
            // draw horizontal. The canvas itself is never rotated.
            90f, 270f, -90f, -270f -> {
                // 旋转90°或270°时，虚线应该是垂直的
                val centerX = width / 2f
                canvas.drawLine(
                    centerX, 0f,
                    centerX, height,
                    linePaint
                )
            }

            else -> {
                // 0°, 180° 或其他角度时，虚线是水平的
                val centerY = height / 2f
                // Coordinates are relative to the translated origin, so bounds 10,20,110,30 draw
                // from (10,25) to (110,25) on the canvas.
                canvas.drawLine(
                    0f, centerY,
                    width, centerY,
                    linePaint
                )
            }
        }

        // Restoring removes the translation before the next element draws.
        canvas.restore()

    }
}
