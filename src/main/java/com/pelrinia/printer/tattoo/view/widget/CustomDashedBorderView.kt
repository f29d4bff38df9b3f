/*
 * Draws a dashed border along any subset of the view's four edges with one shared stroke paint;
 * the four public flags pick the edges, and setBorderColor and setBorderWidth change that paint
 * and call invalidate so the next onDraw uses the new values.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pelrinia.printer.R

class CustomDashedBorderView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_f2f2f2)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        // Dash pattern is 10 px drawn then 5 px skipped, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    }

    // 控制各边显示
    var showTopBorder = true
    var showBottomBorder = true
    var showLeftBorder = true
    var showRightBorder = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()
        // Every line is moved inward by the full stroke width; since a stroke is centred on its
        // line, with the default width 2 the top line covers y 1 to 3 and stays inside the view.
        val s = linePaint.strokeWidth

        // 上边框
        if (showTopBorder) {
            canvas.drawLine(0f, s, w, s, linePaint)
        }

        // 下边框
        if (showBottomBorder) {
            canvas.drawLine(0f, h - s, w, h - s, linePaint)
        }

        // 左边框
        if (showLeftBorder) {
            canvas.drawLine(s, 0f, s, h, linePaint)
        }

        // 右边框
        if (showRightBorder) {
            canvas.drawLine(w - s, 0f, w - s, h, linePaint)
        }
    }

    // 可选：动态设置颜色
    fun setBorderColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    // 可选：动态设置宽度
    fun setBorderWidth(width: Float) {
        linePaint.strokeWidth = width
        invalidate()
    }
}
