/*
 * Draggable frame for an image on the edit canvas. Touching it selects it, and dragging moves it
 * inside its ImgEditLayout parent by rewriting its FrameLayout margins. While selected,
 * onDrawForeground outlines the view and draws the plus bitmap at its top-left corner. Size
 * changes and moves go to iImgElementListener: onMove(true, rect) during a drag and onMove(false,
 * rect) when the gesture ends.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

open class ImgElement(context: Context?) : FrameLayout(context) {

    /**
     * Decoded once per instance; the !! throws if the view is constructed with a null context.
     */
    protected val bitmap = BitmapFactory.decodeResource(context!!.resources, R.mipmap.result_plus)

    private val boundsRect = Rect()

    private val touchRectF = RectF()

    private val drawRect = Rect()

    val imgPadding = 100

    private var lastRawX = DEFAULT_VALUE.toFloat()

    private var lastRawY = DEFAULT_VALUE.toFloat()

    /**
     * MOVE and DEFAULT_VALUE are both 0, so the move check in onTouchEvent fails only if outside
     * code assigns some other value.
     */
    var mEventType = DEFAULT_VALUE

    private val paint = Paint()

    var iImgElementListener: ElementTransformListener? = null

    init {
        paint.isAntiAlias = true //抗锯齿
        paint.style = Paint.Style.STROKE //描边
        // The dp width is truncated to whole pixels.
        paint.strokeWidth = CommonUtils.dpToPxFloat(3f).toInt().toFloat() //线宽
        paint.color = ContextCompat.getColor(getContext(), R.color.toolbar_color) //颜色
        // Clears FrameLayout's will-not-draw flag so the view's own draw pass, which calls
        // onDrawForeground, is not skipped.
        setWillNotDraw(false)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        // isSelected is set true on ACTION_DOWN, and nothing in this class sets it back to false.
        if (isSelected) {
            canvas.drawRect(boundsRect, paint)
            canvas.drawBitmap(bitmap, null, drawRect, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The border covers the whole view, while the icon rect is fixed at the bitmap's natural
        // pixel size from the top-left. A view smaller than the bitmap therefore clips the icon.
        boundsRect.set(0, 0, width, height)
        drawRect.set(0, 0, bitmap.width, bitmap.height)

        iImgElementListener?.onSizeChanged(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true claims the gesture so that MOVE and UP arrive. Raw screen coordinates
            // are stored because the view moves under the finger, which would skew view-relative
            // x/y.
            MotionEvent.ACTION_DOWN -> {
                isSelected = true
                iImgElementListener?.onSelected()
                event.x
                event.y
                mEventType = MOVE
                lastRawX = event.rawX
                lastRawY = event.rawY
                // Asks the grandparent and its ancestors not to intercept the rest of this
                // gesture.
                parent.parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (mEventType == MOVE) {
                    val dx = event.rawX - lastRawX
                    val dy = event.rawY - lastRawY

                    val layoutParams: LayoutParams = layoutParams as LayoutParams
                    // A gravity-positioned child ignores margins. The first move therefore
                    // switches to gravity 0, with margins equal to the current x/y, so the view
                    // does not jump.
                    if (layoutParams.gravity != 0) {
                        val currentX = x
                        val currentY = y
                        layoutParams.gravity = 0
                        layoutParams.leftMargin = currentX.toInt()
                        layoutParams.topMargin = currentY.toInt()
                        setLayoutParams(layoutParams)
                    }
                    var destX = (layoutParams.leftMargin + dx).toInt()
                    var destY = (layoutParams.topMargin + dy).toInt()
                    val parentViewWidth = (parent as? ImgEditLayout)?.width ?: DEFAULT_VALUE
                    val parentViewHeight = (parent as? ImgEditLayout)?.height ?: DEFAULT_VALUE
                    // Left/top are clamped first, then right/bottom, so the latter win: a 400-wide
                    // view in a 300-wide parent gets destX = -100. If the parent is not an
                    // ImgEditLayout its size counts as 0, and destX becomes -width.
                    if (destX < 0) destX = DEFAULT_VALUE
                    if (destY < 0) destY = DEFAULT_VALUE
                    if (destX + width > parentViewWidth) destX = parentViewWidth - width
                    if (destY + height > parentViewHeight) destY =
                        parentViewHeight - height

                    layoutParams.leftMargin = destX
                    layoutParams.topMargin = destY
                    setLayoutParams(layoutParams)

                    // Bounds in parent coordinates, kept for the UP/CANCEL report.
                    touchRectF.set(destX.toFloat(),
                        destY.toFloat(),
                        destX.toFloat() + width,
                        destY.toFloat() + height)
                    iImgElementListener?.onMove(true, touchRectF)
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reports the rect from the latest move, which may belong to an earlier gesture,
                // or all zeros if no move has happened yet.
                iImgElementListener?.onMove(false, touchRectF)
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        private const val MOVE = 0
    }
}
