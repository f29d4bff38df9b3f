/*
 * Draws one horizontal line across the vertical middle of the view, using a paint whose color and
 * style callers set through setColor and setLineType.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 分割线控件
 **/
class LineView : View {
    lateinit var paint: Paint
    private var lineType = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint()
        paint.isAntiAlias = false
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context) : this(context, null)

    fun getLineType(): Int {
        return lineType
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line runs the full width at height / 2, so its position does not depend on padding.
        canvas.drawLine(0f, height.toFloat() / 2, width.toFloat(), height.toFloat() / 2, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setLineType(style: Int) {
        // Keeps the style number so getLineType returns the last value passed here.
        lineType = style
        LineStyles.applyLineStyle(paint, style)
        invalidate()
    }
}
