/*
 * Draws a horizontal slider of whole values between minValue and maxValue and lets one finger drag
 * it. onSizeChanged lays out the track. onTouchEvent follows one pointer and passes its x to
 * updateValueFromTouch, which maps it to a value, redraws and notifies the listener. onDraw paints
 * the track, then a progress segment from progressStart to the current value, then a ringed thumb.
 * setValue changes the value from code without calling the listener.
 */
package com.pelrinia.printer.diy.view.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.binding.AttrIds
import com.brabenia.common.util.dp
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 参数调整控件
 */
class AdjustSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * 值改变后回调
     */
    private var valueChangeListener: ((Int) -> Unit)? = null

    /**
     * Colors start from defaults in init and are replaced by styled attributes when the view is
     * inflated with them.
     */
    private var trackColor: Int
    private var progressColor: Int
    private var thumbColor: Int

    /**
     * Value bounds. setValue clamps into them, but the value read from attributes in init is
     * stored without clamping.
     */
    private var minValue: Int
    private var maxValue: Int
    /**
     * Anchor of the progress segment. The segment runs from here to the current value, so it grows
     * leftwards when value is below progressStart.
     */
    private var progressStart: Int
    private var value: Int

    // 滑动的轨道起始位置x
    private var trackStartX = 0F

    // 滑动的轨道结束位置x
    private var trackEndX = 0F

    // 滑动的轨道中心位置y
    private var trackCenterY = 0F

    /**
     * One Paint is reused for every shape, and onDraw sets its color before each draw.
     */
    private val paint: Paint = Paint()
    /**
     * Id of the pointer that went down last. updateValueFromTouch reads only this pointer, and the
     * id is reset when the gesture ends.
     */
    private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID

    init {
        // 自定义控件所需的属性赋初始值
        this.trackColor = Color.parseColor("#E5E5EA")
        this.progressColor = ViewUtils.getColor(R.color.theme_color)
        this.thumbColor = this.progressColor
        this.minValue = 0
        this.maxValue = 100
        this.progressStart = 50

        // 检查自定义控件的属性列表
        this.value = this.progressStart
        if (attrs != null) {
            // Each integer below is a position in AttrIds.sliderStyleable. The TypedArray is
            // recycled once all values are read.
            val typedArray = context.obtainStyledAttributes(attrs, AttrIds.sliderStyleable)
            this.trackColor = typedArray.getColor(5, this.trackColor)
            this.progressColor = typedArray.getColor(3, this.progressColor)
            // This is read after progressColor, so when the thumb attribute is absent the thumb
            // takes the styled progress color.
            this.thumbColor = typedArray.getColor(4, this.progressColor)
            this.minValue = typedArray.getInteger(1, this.minValue)
            this.maxValue = typedArray.getInteger(0, 100)
            this.progressStart = typedArray.getInteger(2, 50)
            this.value = typedArray.getInteger(6, progressStart)
            typedArray.recycle()
        }

        // 初始化画笔
        paint.style = Paint.Style.FILL
        // Round caps make line ends semicircular, so the track and progress lines reach half a
        // stroke width past their end points.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = strokeWidth
    }

    /**
     * 根据手指的移动更新控件值
     */
    private fun updateValueFromTouch(event: MotionEvent) {
        // This is -1 when the tracked pointer is not in the event, for example while
        // activePointerId is still INVALID_POINTER_ID.
        val pointerIndex = event.findPointerIndex(activePointerId)
        // 触摸点找不到直接返回
        if (pointerIndex == -1) return

        val touchX = event.getX(pointerIndex)
        // 根据手指的操作位置更新seekBar的值
        val newValue = if (touchX < trackStartX) {
            minValue
        } else if (touchX > trackEndX) {
            maxValue
        } else {
            // A linear mapping rounded to the nearest value. With the track from x 20 to 220 and a
            // range of 0 to 100, a touch at x 70 gives 0 + round(50 * 100 / 200) = 25.
            minValue + ((touchX - trackStartX) * (maxValue - minValue) / (trackEndX - trackStartX))
                .roundToInt()
        }

        // 若值改变则更新控件
        if (this.value != newValue) {
            this.value = newValue
            invalidate()
            // The new value is stored first, so getValue inside the listener already returns it.
            this.valueChangeListener?.invoke(this.value)
        }
    }

    fun getValue(): Int {
        return this.value
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制轨道
        paint.color = trackColor
        canvas.drawLine(trackStartX, trackCenterY, trackEndX, trackCenterY, paint)
        // 绘制進度条
        val trackLength = trackEndX - trackStartX
        val valueRange = maxValue - minValue
        // With the track from 20 to 220 and a range of 0 to 100, progressStart 50 maps to x 120
        // and a value of 80 maps to x 180. A value of 30 maps to x 80, which is left of the start.
        val progressStartX = trackStartX + trackLength / valueRange * (progressStart - minValue)
        val progressEndX = trackStartX + trackLength / valueRange * (this.value - minValue)
        paint.color = this.progressColor
        canvas.drawLine(progressStartX, trackCenterY, progressEndX, trackCenterY, paint)
        // 绘制拖动块
        // 绘制拖动块外部颜色
        paint.color = thumbColor
        canvas.drawCircle(progressEndX, trackCenterY, thumbSize / 2, paint)
        // 绘制拖动块内部白色
        paint.color = Color.WHITE
        // This white circle is thumbStrokeWidth smaller, so the thumbColor circle drawn first
        // shows as a ring of that width around it.
        canvas.drawCircle(progressEndX, trackCenterY, thumbSize / 2 - thumbStrokeWidth, paint)
    }

    /**
     * The desired width is twenty stroke widths plus horizontal padding. The desired height is the
     * thumb diameter plus vertical padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算控件的最小宽高
        val desireWidth =
            max(suggestedMinimumWidth, (strokeWidth * 20).roundToInt() + paddingLeft + paddingRight)
        val desireHeight =
            max(suggestedMinimumHeight, thumbSize.roundToInt() + paddingTop + paddingBottom)
        // 根据最小宽高测量并设置宽高
        val width = resolveSize(desireWidth, widthMeasureSpec)
        val height = resolveSize(desireHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 当控件大小改变时，重新计算轨道的起始和结束位置
        trackStartX = paddingLeft + thumbSize / 2
        trackEndX = width - paddingRight - thumbSize / 2
        trackCenterY = (height - paddingTop - paddingBottom) / 2F + paddingTop.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The method always returns true, so the view keeps the gesture and receives the MOVE and
        // UP events that follow DOWN.
        super.onTouchEvent(event)
        // 处理触控事件
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN only records the pointer. The value first changes on the next MOVE or on
                // UP, so a plain tap sets the value where the finger lifts.
                activePointerId = event.getPointerId(event.actionIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                updateValueFromTouch(event)
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                // UP and CANCEL both apply the pointer's last position before the id is cleared.
                updateValueFromTouch(event)
                activePointerId = MotionEvent.INVALID_POINTER_ID
            }
        }
        // 告诉系统我们已经处理了该事件
        return true
    }

    /**
     * 设置监听器
     */
    fun setOnValueChangeListener(valueChangeListener: (Int) -> Unit) {
        this.valueChangeListener = valueChangeListener
    }

    /**
     * 手动设置并更新控件的值
     */
    fun setValue(value: Int) {
        // The value is clamped into range, so 130 with a max of 100 becomes 100. The listener is
        // not called here.
        this.value = value.coerceIn(minValue, maxValue)
        invalidate()
    }

    companion object {
        /**
         * These sizes are shared by every instance. thumbSize also drives the track inset and the
         * measured height.
         */
        private val strokeWidth = 5F.dp
        private val thumbSize = 15F.dp
        private val thumbStrokeWidth = 2F.dp
    }
}
