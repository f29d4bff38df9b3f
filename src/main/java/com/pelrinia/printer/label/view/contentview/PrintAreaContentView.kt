/*
 * Draws the label background and, when printDashVisible is set, a dashed rounded rectangle marking
 * the band the printer can cover. The band's size comes from printWidth, which is reset from the
 * printer model on every draw. The band is centered along the width when horizontal is true, or
 * along the height otherwise.
 */
package com.pelrinia.printer.label.view.contentview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import androidx.core.content.ContextCompat
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PrinterModelUtils

class PrintAreaContentView(context: Context) : View(context, null, 0) {

    var printDashVisible: Boolean = false
        set(value) {
            // Setting visibility redraws at once; horizontal and printWidth do not invalidate on
            // their own.
            field = value
            invalidate()
        }

    var horizontal = false

    var printWidth = 384f

    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.borderColor)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    }

    private val cornerPoint = PointF()
    private val cornerRadius = this.resources.getDimension(R.dimen.view_corner_radius)

    init {
        id = generateViewId()
        tag = "bg"
        background = ContextCompat.getDrawable(context, R.drawable.shape_default_texture)
    }

    override fun onDraw(canvas: Canvas) {
        // N20 gives 384 and N12 gives 96; any other model keeps the current printWidth, 384 by
        // default.
        when (PrinterModelUtils.model) {
            "N20" -> {
                printWidth = 384f
            }

            "N12" -> {
                printWidth = 96f
            }
        }
        super.onDraw(canvas)
        if (printDashVisible) {
            val strokeWidth = dashPaint.strokeWidth
            // Half the stroke, 1 px for a 2 px stroke, keeps the line inside the view edges.
            val offset = strokeWidth / 2f
            val left: Float
            val top: Float
            val right: Float
            val bottom: Float
            if (horizontal) {
                if (width > printWidth) {
                    // cornerPoint.x and .y hold the band's start and end, e.g. width 500 and
                    // printWidth 384 give 58 to 442; a view no wider than the band uses its full
                    // width.
                    cornerPoint.x = (width - printWidth) / 2f
                    cornerPoint.y = cornerPoint.x + printWidth
                } else {
                    cornerPoint.x = 0f
                    cornerPoint.y = width.toFloat()
                }
                //横向
                left = cornerPoint.x
                top = offset
                right = cornerPoint.y
                bottom = height - offset
            } else {
                if (height > printWidth) {
                    cornerPoint.x = (height - printWidth) / 2f
                    cornerPoint.y = cornerPoint.x + printWidth
                } else {
                    cornerPoint.x = 0f
                    cornerPoint.y = height.toFloat()
                }
                //纵向
                left = offset
                top = cornerPoint.x
                right = width - offset
                bottom = cornerPoint.y
            }
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, dashPaint)
        }
    }
}
