/*
 * Draws a ruler of tick marks and numeric labels along the view's bottom edge (horizontal) or
 * right edge (vertical). Each unit is unitLength pixels. Short ticks fall every shortSpace units,
 * long ones every longSpace units, and labels every textSpace units, scaled by textValueMultiple.
 * setInitShowTextPosition hides labels before a start unit and renumbers from there.
 * setLayoutPaddingStart shifts the start margin so that the renumbered zero lines up with a given
 * offset.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AttrIds
import com.brabenia.common.util.CommonUtils
import kotlin.math.ceil

class RulerView(context: Context, attrs: AttributeSet?) :
        View(context, attrs, 0) {

    var unitLength = 10f
        set(value) {
            field = value
            invalidate()
        }

    var longSpace = 10F
        set(value) {
            field = value
            invalidate()
        }

    var shortSpace = 5F
        set(value) {
            field = value
            invalidate()
        }

    var textSpace = 10
        set(value) {
            field = value
            invalidate()
        }

    var textValueMultiple: Float = 1.0f
        set(value) {
            field = value
            invalidate()
        }


    private var horizontal: Boolean = true


    /**
     * Unit index before which labels are hidden; 0 shows every label.
     */
    private var initShowTextPosition: Float = 0.0f


    private val paint = Paint()

    /**
     * Unit count drawn, recomputed from totalLengthFloat on every onDraw.
     */
    var totalLength = 0
        private set

    private val totalLengthFloat: Float
        get() {
            // Counts the units across the padded length, rounded up to a multiple of longSpace so
            // the ruler ends on a long tick, possibly past the view edge. Example: width 235,
            // paddings 0 and 5, and unitLength 10 give 23 units, raised to 30.
            val length: Float = (if (horizontal) getWidth() - paddingLeft else getHeight() - paddingTop).toFloat()

            val paddingEnd: Float = (if (horizontal) paddingRight else paddingBottom).toFloat()

            var count: Float = (length - paddingEnd) / unitLength

            if (count % longSpace != 0F) {
                count += (longSpace - count % longSpace)
            }
            return ceil(count)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        totalLength = totalLengthFloat.toInt()

        // Negative when the view is narrower than its padding.
        if (totalLength < 0) {
            return
        }
        // Inclusive range, so totalLength + 1 positions are drawn, both ends included.
        for (i in 0..totalLength) {
            val position = i * unitLength

            // Uses float modulo, so a spacing of 2.5 matches only at whole multiples such as 0, 5
            // and 10. A zero or negative spacing draws no ticks of that kind.
            val drawTick = (shortSpace > 0 && i % shortSpace == 0F)
            val drawLongTick = (longSpace > 0 && i % longSpace == 0F)

            if (horizontal) {
                if (drawTick || drawLongTick) {
                    val startX = position + paddingLeft
                    // The long tick wins when both apply; ticks grow up from the bottom edge.
                    val startY = height.toFloat() - if (drawLongTick) LONG_TICK_LENGTH else SHORT_TICK_LENGTH
                    val stopY = height.toFloat()
                    canvas.drawLine(startX, startY, startX, stopY, paint)
                }

                if (textSpace > 0 && i % textSpace == 0) {
                    if (i >= initShowTextPosition) {
                        // Labels count from the first multiple of textSpace at or after
                        // initShowTextPosition. With textSpace 10 and start 15, ceil(1.5)×10 = 20,
                        // so unit 20 reads 0 and unit 30 reads 10, times textValueMultiple.
                        val minusTextValue = (i - ceil(initShowTextPosition.div(textSpace)) * textSpace) * textValueMultiple
                        canvas.drawText(minusTextValue.toInt().toString(), position + paddingLeft, TEXT_SIZE, paint)
                    }
                }
            } else {
                if (drawTick || drawLongTick) {
                    val startX = width.toFloat() - if (drawLongTick) LONG_TICK_LENGTH else SHORT_TICK_LENGTH
                    var startY = position + paddingTop
                    // Moves the first line down by half the stroke so it is not half clipped when
                    // it sits on the top edge.
                    if (i == DEFAULT_VALUE) {
                        startY += paint.strokeWidth / 2
                    }

                    val stopX = width.toFloat()
                    canvas.drawLine(startX, startY, stopX, startY, paint)
                }

                if (textSpace > 0 && i % textSpace == 0) {
                    if (i >= initShowTextPosition) {
                        val minusTextValue = (i - ceil(initShowTextPosition.div(textSpace)) * textSpace) * textValueMultiple

                        val drawText = minusTextValue.toInt().toString()

                        val count: Int = canvas.save()
                        // Rotating -90° about the origin maps the ruler's y axis onto negative x,
                        // so text drawn at x = -(position + paddingTop) runs upward. The saved
                        // count is restored in finally, so later lines are drawn unrotated.
                        canvas.rotate(-90f, 0f, 0f)

                        try {
                            var point = -position - paddingTop
                            if (i == DEFAULT_VALUE) {
                                // Shifts the first centred label by half its width into the view
                                // so it is not cut at the start.
                                point -= paint.measureText(drawText) / 2
                            }
                            canvas.drawText(drawText, point, TEXT_SIZE, paint)
                        } finally {
                            canvas.restoreToCount(count)
                        }
                    }
                }

            }

            if (i == totalLength) {
                break
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0

        val STROKE_WIDTH = CommonUtils.dpToPxFloat(1F)

        val LONG_TICK_LENGTH = CommonUtils.dpToPxFloat(7F)

        val SHORT_TICK_LENGTH = CommonUtils.dpToPxFloat(4F)

        val TEXT_SIZE = CommonUtils.dpToPxFloat(5F)
    }

    init {
        var color = Color.BLACK

        attrs?.run {
            // A defStyleRes of 0 means no default style resource is applied.
            val a = context.obtainStyledAttributes(this, AttrIds.rulerStyleable, 0, DEFAULT_VALUE)

            horizontal = a.getBoolean(AttrIds.RulerView_horizontal, horizontal)
            unitLength = a.getFloat(AttrIds.RulerView_unit_length, unitLength)
            longSpace = a.getFloat(AttrIds.RulerView_long_space, longSpace)
            shortSpace = a.getFloat(AttrIds.RulerView_short_space, shortSpace)
            textSpace = a.getInteger(AttrIds.RulerView_text_space, textSpace)
            color = a.getColor(AttrIds.RulerView_android_color, color)

            a.recycle()
        }

        paint.color = color
        paint.strokeWidth = STROKE_WIDTH
        paint.textSize = TEXT_SIZE
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
    }

    fun setInitShowTextPosition(position: Int) {
        // Stores position divided by textSpace and resets results below textSpace to 0. With
        // textSpace 10, 150 gives 15, while 80 gives 8 and becomes 0.
        initShowTextPosition = position / textSpace.toFloat()
        if (initShowTextPosition < textSpace) {
            initShowTextPosition = 0f
        }
        invalidate()
    }

    fun setLayoutPaddingStart(position: Int) {
        // The cast throws unless the view sits in a ConstraintLayout. The margin is reset to 0
        // first and stays 0 when no start position is set.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = 0
        setLayoutParams(layoutParams)

        if (initShowTextPosition == 0f) {
            Log.i("MyAppLog_${this::class.java.simpleName}", "setLayoutPaddingStart mInitShowTextPosition is zero")
            return
        }

        // Subtracts the pixel offset of the renumbered zero label, plus paddingLeft twice. With
        // unitLength 10, textSpace 10 and start 15 that offset is 200, so with no padding,
        // position 500 gives margin 300 and the zero label sits at 500.
        var editScrollerViewPosition = position - initShowTextPosition.div(textSpace).run {
            ceil(this) * textSpace * unitLength + paddingLeft
        } - paddingLeft

        val layoutParams1 = layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.marginStart = editScrollerViewPosition.toInt()
        setLayoutParams(layoutParams1)
    }

}
