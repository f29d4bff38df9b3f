/*
 * Draws four dashed guide lines when showGuides is true: horizontal lines across the full width at
 * guideRect.top and guideRect.bottom, and vertical lines across the full height at guideRect.left
 * and guideRect.right, each vertical one shifted right by guideOffset and left by a fixed 14 dp
 * inset. The fields are plain public vars that do not invalidate, so a caller has to request a
 * redraw after changing them.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

/**
 * 据出边界画线
 */
class GuidesView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint()
    var guideRect = RectF()
    var showGuides: Boolean = false
    var guideOffset = 0
    private val guideInset = CommonUtils.dpToPx(14f)

    init {
        // drawLine ignores the paint style, so FILL still gives lines of the 3 px stroke width.
        paint.style = Paint.Style.FILL
        val doubledLineLengths = FloatArray(2)
        doubledLineLengths[0] = 10f
        doubledLineLengths[1] = 10f
        val effects: PathEffect = DashPathEffect(doubledLineLengths, 0f)
        paint.strokeWidth = 3f
        paint.color = ContextCompat.getColor(context, R.color.black_0f1c26)
        paint.setPathEffect(effects)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showGuides) {
            canvas.drawLine(0f, guideRect.top, width.toFloat(), guideRect.top, paint)
            canvas.drawLine(
                0f,
                guideRect.bottom,
                width.toFloat(),
                guideRect.bottom,
                paint
            )
            // Example: left 100, guideOffset 20 and an inset of 42 px on a density-3 screen put
            // this line at x = 78.
            canvas.drawLine(
                guideRect.left + guideOffset - guideInset,
                0f,
                guideRect.left + guideOffset - guideInset,
                height.toFloat(),
                paint
            )
            canvas.drawLine(
                guideRect.right + guideOffset - guideInset,
                0f,
                guideRect.right + guideOffset - guideInset,
                height.toFloat(),
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
