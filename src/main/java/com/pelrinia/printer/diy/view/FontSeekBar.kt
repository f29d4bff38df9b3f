/*
 * A horizontal slider that turns a touch's x position into an integer between minValue and
 * maxValue. It draws a track split at the thumb, optional min and max labels at the ends, and a
 * value bubble while pressed. Touch events go through setThumbFromX, which clamps progressRatio,
 * derives currentValue, notifies the listener and invalidates. onDraw then places the thumb from
 * progressRatio alone. setValue, setMinValue and setMaxValue write progressRatio and currentValue
 * directly and do not call the listener.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import app.binding.AttrIds
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 字体大小滑动
 **/
class FontSeekBar : View {
    private var minValue = 1
    private var maxValue = 100
    /**
     * Fraction of the track covered by the thumb, kept within 0..1 by setThumbFromX and setValue.
     */
    private var progressRatio = 0f
    /**
     * Recomputed from progressRatio on every onDraw; it is not an input.
     */
    private var thumbX = 0f
    private var showBubble = false
    private var currentValue = 0
    /**
     * Set by ACTION_MOVE so that ACTION_UP can tell a drag from a tap.
     */
    private var dragging = false
    private var listener: OnProgressListener? = null
    private val showLabels: Boolean

    @ColorInt
    private var activeColor = Color.BLUE
    private val bubbleBitmap: Bitmap
    private val textPaint: TextPaint
    private val paint: Paint
    /**
     * Horizontal inset of the track on both ends, so the usable track length is width minus twice
     * this value.
     */
    private val trackStartX: Float
    private val trackY: Int
    /**
     * Shifts the label baseline down by 0.35 of the text size so the labels sit roughly centred on
     * the track line.
     */
    private val textBaseline: Float
    /**
     * Reused for every bubble draw so onDraw allocates no Rect.
     */
    private val bubbleRect: Rect

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Attributes are read by index: 1 is the minimum, 0 is the maximum and 2 is showLabels,
        // which defaults to true.
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.chartStyleable)
        minValue = typedArray.getInt(1, minValue)
        maxValue = typedArray.getInt(0, maxValue)
        showLabels = typedArray.getBoolean(2, true)
        typedArray.recycle()
        bubbleBitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_bubble_round)
        activeColor = ContextCompat.getColor(context, R.color.colorPrimary)
        textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13F, Resources.getSystem().displayMetrics)
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = CommonUtils.dpToPxFloat(4F).toInt().toFloat()
        // With labels, the track leaves 33dp at each end for the min and max text. Without labels,
        // it leaves half the bubble bitmap's width so a bubble centred on an end thumb stays
        // inside the view.
        trackStartX = if (showLabels) {
            CommonUtils.dpToPxFloat(33F).toInt().toFloat()
        } else {
            (bubbleBitmap.width shr 1).toFloat()
        }
        trackY = CommonUtils.dpToPxFloat(44F).toInt()
        textBaseline = trackY + textPaint.textSize * 0.35f
        bubbleRect = Rect()
    }

    fun setThumbFromX(x: Float, upward: Boolean) {
        // Example: width 500 and trackStartX 100 give a usable length of 300. With x = 250, the
        // ratio is 150/300 = 0.5. With a range of 1..100, the value is 99 × 0.5 + 1 = 50.5, which
        // roundToInt turns into 51.
        progressRatio = (x - trackStartX) / (width - trackStartX * 2)
        if (progressRatio < 0f) {
            progressRatio = 0f
        } else if (progressRatio > 1f) {
            progressRatio = 1f
        }
        currentValue = ((maxValue - minValue) * progressRatio + minValue).roundToInt()
        // upward is false for down and move events, which report onProgressChanged. It is true for
        // a finger lift without a drag, which reports onStopTrackingTouch.
        if (!upward) {
            listener?.onProgressChanged(currentValue)
        } else {
            listener?.onStopTrackingTouch(currentValue)
        }
        invalidate()
    }

    fun getMaxValue(): Int {
        return maxValue
    }

    fun getMinValue(): Int {
        return minValue
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showLabels) {
            paint.color = -0xd0cabf
            // Label padding is the width of maxValue plus one extra digit, measured with paint
            // rather than textPaint. Each centred label is placed 1.2 times that width in from its
            // edge.
            val textWidth = paint.measureText("$maxValue${"3"}")
            val paddingXSize = ceil(textWidth).toInt()
            textPaint.color = -0xd0cabf
            textPaint.typeface = Typeface.DEFAULT
            canvas.drawText(
                "$minValue", paddingXSize * 1.2f,
                textBaseline, textPaint
            )
            canvas.drawText(
                "$maxValue", width - paddingXSize * 1.2f,
                textBaseline, textPaint
            )
        }
        // A ratio of 0 puts the thumb at trackStartX, and a ratio of 1 puts it at width −
        // trackStartX.
        thumbX = (width - trackStartX - trackStartX) * progressRatio + trackStartX
        paint.color = activeColor
        // The segment left of the thumb uses activeColor, and the segment to its right uses a
        // fixed color.
        canvas.drawLine(trackStartX, trackY.toFloat(), thumbX, trackY.toFloat(), paint)
        paint.color = -0x3c3934
        canvas.drawLine(thumbX, trackY.toFloat(), width - trackStartX, trackY.toFloat(), paint)
        paint.color = activeColor
        // Drawing a white 6.5dp disc over an 8.5dp activeColor disc leaves a 2dp coloured ring as
        // the thumb.
        canvas.drawCircle(thumbX, trackY.toFloat(), CommonUtils.dpToPxFloat(8.5f).toInt().toFloat(), paint)
        paint.color = Color.WHITE
        canvas.drawCircle(thumbX, trackY.toFloat(), CommonUtils.dpToPxFloat(6.5f).toInt().toFloat(), paint)
        if (showBubble) {
            val bubbleWidth = CommonUtils.dpToPxFloat(31F).toInt()
            val bubbleHeight = CommonUtils.dpToPxFloat(28F).toInt()
            textPaint.color = Color.WHITE
            // Indexed assignment calls Rect.set(left, top, right, bottom). The bubble is 31×28dp,
            // anchored to the top edge and centred on the thumb.
            bubbleRect[(thumbX - (bubbleWidth / 2)).toInt(), 0, (thumbX + (bubbleWidth / 2)).toInt()] =
                bubbleHeight
            canvas.drawBitmap(bubbleBitmap, null, bubbleRect, paint)
            // The value text baseline is one text height plus 18% of bubbleSize below the top,
            // inside the bubble.
            canvas.drawText(
                "$currentValue", thumbX,
                textPaint.textSize + bubbleSize.times(0.18f), textPaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                setThumbFromX(event.x, false)
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from intercepting the gesture (for example, a scroll container)
                // while the slider is being used.
                parent.requestDisallowInterceptTouchEvent(true)
                // A press in the upper half returns false, so this view receives no further events
                // from that gesture. Only presses in the lower half, where the track is drawn,
                // start tracking.
                return if (event.y <= (height shr 1)) {
                    return false
                } else {
                    showBubble = true
                    setThumbFromX(event.x, false)
                    true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                showBubble = false
                // After a drag, the last move has already reported the value, so only a redraw is
                // needed to hide the bubble. A tap with no movement reports its final value
                // through onStopTrackingTouch.
                if (dragging) {
                    dragging = false
                    invalidate()
                } else {
                    setThumbFromX(event.x, true)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnSeekBarChangeListener(listener: OnProgressListener) {
        this.listener = listener
    }

    @Keep
    fun setShowMark(showMark: Boolean) {
    }

    @Keep
    fun setValue(value: Int) {
        // Clamps into [minValue, maxValue]. For example, with a range of 1..100, a value of 150
        // becomes 100 and the ratio becomes 1.
        val realValue: Int = when {
            value < minValue -> {
                minValue
            }
            maxValue < value -> {
                maxValue
            }
            else -> {
                value
            }
        }
        currentValue = realValue
        progressRatio = (realValue - minValue).toFloat() / (maxValue - minValue)
        invalidate()
    }

    @Keep
    fun setMinValue(value: Int) {
        minValue = value
        // Raises currentValue to the new minimum if needed, then rebuilds the ratio against the
        // new range.
        currentValue = max(value, currentValue)
        progressRatio = (currentValue - value).toFloat() / (maxValue - minValue)
        invalidate()
    }

    @Keep
    fun setMaxValue(value: Int) {
        maxValue = value
        // Lowers currentValue to the new maximum if needed, then rebuilds the ratio against the
        // new range.
        currentValue = min(currentValue, value)
        progressRatio = (currentValue - minValue).toFloat() / (value - minValue)
        invalidate()
    }

    companion object {
        /**
         * Computed once, when the companion is initialised, and used only for the bubble text's
         * vertical offset.
         */
        val bubbleSize = CommonUtils.dpToPxFloat(28F).toInt()
    }
}
