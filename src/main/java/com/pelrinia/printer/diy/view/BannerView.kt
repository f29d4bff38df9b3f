/*
 * Draws one string as black, centered text whose size equals the view height, on a white
 * background, optionally rotated a quarter turn counterclockwise. onMeasure sizes the paint from
 * the height spec and, when horizontal, sets the width from the text width plus padding. onDraw
 * repeats the typeface and size setup before it draws. Setting typeface or font redraws the view,
 * and setVerticalDirection also re-measures it.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import com.brabenia.common.util.CommonUtils

/*
 * 横幅标签展示
 */
class BannerView(context: Context, font: String, vertical: Boolean) : View(context) {
    var typeface: Typeface? = null
        set(value) {
            field = value
            invalidate()
        }
    var font: String = font
        set(value) {
            field = value
            invalidate()
        }
    private val textBounds = Rect()
    private var vertical: Boolean
    private val fontPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }
    private var textWidth: Float = 0f

    init {
        this.vertical = vertical
        background = ColorDrawable(Color.WHITE)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (TextUtils.isEmpty(font)) {
            return
        }
        typeface?.let {
            fontPaint.typeface = it
        }
        // Text size follows the current height so the glyph fills the view; it is set again here
        // because the laid-out height can differ from the measured spec.
        fontPaint.textSize = height.toFloat()
        val fontMetricsInt = fontPaint.fontMetricsInt
        fontPaint.getTextBounds(font, 0, font.length, textBounds)

        val offsetX = 0
        var offsetY = 0
        val textCenterX = (this.right - this.left) / 2
        // Centers the baseline, since ascent is negative; e.g. height 100, ascent -93, descent 24
        // gives (100 - 24 + 93) / 2 = 84.
        val textCenterY = (height - fontMetricsInt.descent - fontMetricsInt.ascent) / 2

        if (vertical) {
            // Only the drawing rotates, about the view center; the view keeps its measured width
            // and height.
            canvas.rotate(-90f, (width / 2).toFloat(), (height / 2).toFloat())
        }
        // 带下伸部分的字母整体上移
        offsetY = when (font) {
            "g", "j", "q", "p", "y" ->
                textCenterY - CommonUtils.dpToPxFloat(6f).toInt()

            else -> {
                // Any other string, including longer ones that contain these letters, keeps the
                // computed baseline.
                textCenterY
            }
        }
        canvas.drawText(font, (textCenterX + offsetX).toFloat(), offsetY.toFloat(), fontPaint)
        canvas.save()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        typeface?.let {
            fontPaint.typeface = it
        }
        fontPaint.textSize = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // Measured text width plus 12 dp of padding, truncated to whole pixels.
        textWidth = fontPaint.measureText(font) + CommonUtils.dpToPxFloat(12f).toInt()
        // With AT_MOST, View's default onMeasure takes the spec size, so a horizontal banner
        // becomes exactly this wide.
        val finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(textWidth.toInt(), MeasureSpec.AT_MOST)
        if (vertical) {
            // Vertical banners keep the parent's width spec unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(finalWidthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setVerticalDirection(vertical: Boolean) {
        this.vertical = vertical
        // Layout is requested because the width rule in onMeasure depends on the direction.
        requestLayout()
        invalidate()
    }
}
