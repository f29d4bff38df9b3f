/*
 * Draws a single black dashed line, 5 px thick, across the full width at half the view height.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 虚线分割帖纸
 */
class DashedLineView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val dashPaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 5f
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f) // 10px长度虚线，10px间隔
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startX = 0f
        // The stroke is centered on this y and extends 2.5 px to each side, so a view shorter than
        // 5 px clips it.
        val startY = height / 2f
        val endX = width.toFloat()
        val endY = height / 2f
        canvas.drawLine(startX, startY, endX, endY, dashPaint)
    }
}
