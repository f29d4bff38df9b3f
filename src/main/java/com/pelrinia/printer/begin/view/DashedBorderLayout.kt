/*
 * A ConstraintLayout that paints a white dashed rounded-rectangle outline over its children, with
 * the corner radius taken from a styled attribute or from setCornerRadius.
 */
package com.pelrinia.printer.begin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AttrIds

class DashedBorderLayout(mContext: Context, attrs: AttributeSet?) : ConstraintLayout(mContext, attrs, 0) {

    private var borderRadius = 0F

    init {
        // Index 0 of the styleable array is read as a pixel dimension; when absent the radius
        // defaults to 25dp, e.g. 75px at density 3.
        val typedArray = mContext.obtainStyledAttributes(attrs, AttrIds.pieceStyleable)
        borderRadius = typedArray.getDimension(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25F,
                resources.displayMetrics
            )
        )
        typedArray.recycle()
    }

    /**
     * The stroke is 2px wide, with dashes of 8px drawn then 8px skipped.
     */
    private val borderPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
        pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
    }
    /**
     * Path and rect are reused on every draw, so dispatchDraw allocates nothing.
     */
    private val borderPath = Path()
    private val borderRect = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after super puts the border on top of the children.
        super.dispatchDraw(canvas)

        // The rect is inset by the stroke width on every side, e.g. a 200×100 view gives (2, 2,
        // 198, 98).
        val rect = borderRect.apply {
            set(
                borderPaint.strokeWidth,
                borderPaint.strokeWidth,
                width - borderPaint.strokeWidth,
                height - borderPaint.strokeWidth
            )
        }

        val path = borderPath
        path.reset()
        path.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW)
        canvas.drawPath(path, borderPaint)
    }

    /**
     * Unlike the attribute, this radius is given in dp and converted to pixels, e.g. 10 at density
     * 3 becomes 30px; invalidate redraws with it.
     */
    fun setCornerRadius(radius: Float) {
        this.borderRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radius,
            resources.displayMetrics
        )
        invalidate()
    }

}
