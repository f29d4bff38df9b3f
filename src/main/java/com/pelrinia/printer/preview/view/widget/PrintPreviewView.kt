/*
 * Draws page bitmaps stacked top to bottom with a fixed gap, placing them through a single
 * scale-and-translate matrix. onMeasure and onLayout derive the fit-to-width scale and total
 * content height, and the first layout after setBitmapList resets the matrix to that fit.
 * onTouchEvent snapshots the matrix into matrixValues when a gesture or pointer set starts, then
 * rebuilds the matrix on each move from that snapshot for one-finger drags and two-finger pinches.
 * On release or cancel, springBack animates the matrix back into allowed zoom and pan limits.
 */
package com.pelrinia.printer.preview.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.ui.animation.TagAnimatorListener
import com.brabenia.common.util.CommonUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Displays printable page bitmaps in a vertically scrollable Matrix transform.
 */
class PrintPreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmapList: List<Bitmap>? = null
    private var maxPageWidth = 0
    private var contentHeight = 0
    /**
     * Available width between the paddings divided by the widest page width; set in onLayout.
     * springBack keeps zoom between this value and three times it.
     */
    private var initScale: Float
    private var activePointerId = 0
    private var lastTouchPoint: PointF? = null
    private var pointerId1 = 0
    private var pointerId2 = 0
    private var midPoint: PointF? = null
    private var initialSpread = 0f
    private var clickPending = false
    /**
     * Holds only a uniform scale and a translation; onDraw reads its scale and offsets to place
     * every page.
     */
    val imageMatrix = Matrix()
    /**
     * Snapshot of imageMatrix taken when pointers are recorded; each move rebuilds the matrix from
     * this snapshot instead of adding to the previous move.
     */
    val matrixValues = FloatArray(9)
    /**
     * True until the first layout after new bitmaps arrive, so only that layout resets the user's
     * zoom and pan.
     */
    private var needInitScale = true
    private val bitmapMatrix = Matrix()
    private val tempValues = FloatArray(9)
    private val paint: Paint
    private val touchSlop: Int
    private val reboundAnimator: ValueAnimator

    init {
        initScale = 1f
        paint = Paint()
        paint.isFilterBitmap = true
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        reboundAnimator = ValueAnimator.ofFloat(0f, 1f)
        reboundAnimator.duration = 300L
    }

    /**
     * Midpoint of two touches, kept inside the view so the pinch focus never lies off screen.
     */
    private fun clampedMidpoint(a: PointF, b: PointF): PointF {
        return PointF(
            ((a.x + b.x) / 2f).coerceIn(0f, width.toFloat()),
            ((a.y + b.y) / 2f).coerceIn(0f, height.toFloat())
        )
    }

    /**
     * Computes where the matrix should end and starts an animation toward it. Example: width 1000,
     * initScale 1, scale 4 and tx -1500 gives clampedScale 3 and scaleRatio 0.75. scaledWidth is
     * 3000, centerX is 2000 and the offset is 500, so the target tx of -1000 lies inside [-2000,
     * 0].
     */
    private fun springBack() {
        if (bitmapList == null || bitmapList!!.isEmpty()) return
        imageMatrix.getValues(matrixValues)
        val scale = matrixValues[0]
        val tx = matrixValues[2]
        val ty = matrixValues[5]
        val clampedScale = scale.coerceIn(initScale, initScale * 3f)
        val scaleRatio = clampedScale / scale
        val scaledWidth = maxPageWidth * clampedScale
        // contentHeight is already in pixels at initScale, so it is divided by initScale before
        // applying the new scale.
        val scaledHeight = contentHeight * clampedScale / initScale
        val centerX = width / 2f - tx
        val scaleXOffset = (1f - scaleRatio) * centerX
        // Content narrower than the view is centered. Wider content is zoomed around the view
        // center, then clamped so no empty space shows at either side.
        val clampedTx = if (scaledWidth <= width) (width - scaledWidth) / 2f else (tx + scaleXOffset).coerceIn(width - scaledWidth, 0f)
        val centerY = height / 2f - ty
        val scaleYOffset = (1f - scaleRatio) * centerY + ty
        // Content shorter than the view is pinned to the top.
        val clampedTy = if (scaledHeight <= height) 0f else scaleYOffset.coerceIn(height - scaledHeight, 0f)
        val txChange = clampedTx - tx
        val tyChange = clampedTy - ty
        // Animates only when the scale or position actually changes.
        if (txChange != 0f || tyChange != 0f || scaleRatio != 1f) {
            // Stops any running rebound and drops its listeners, so only one rebound with
            // the latest start values runs.
            reboundAnimator.cancel()
            reboundAnimator.removeAllUpdateListeners()
            reboundAnimator.removeAllListeners()
            reboundAnimator.addUpdateListener(PrintPreviewScaleListener(scaleRatio, scale, this, txChange, tx, tyChange, ty))
            reboundAnimator.addListener(TagAnimatorListener(this, 5))
            reboundAnimator.start()
        }
    }

    /**
     * Starts a one-finger drag from this pointer, with the current matrix as the base.
     */
    private fun recordSinglePointer(event: MotionEvent, pointerIndex: Int) {
        activePointerId = event.getPointerId(pointerIndex)
        lastTouchPoint = PointF(event.getX(pointerIndex), event.getY(pointerIndex))
        imageMatrix.getValues(matrixValues)
    }

    /**
     * Starts a pinch: stores both pointer ids, the clamped midpoint and the finger spread, plus
     * the matrix base.
     */
    private fun recordTwoPointers(event: MotionEvent, index1: Int, index2: Int) {
        pointerId1 = event.getPointerId(index1)
        pointerId2 = event.getPointerId(index2)
        val point1 = PointF(event.getX(index1), event.getY(index1))
        val point2 = PointF(event.getX(index2), event.getY(index2))
        midPoint = clampedMidpoint(point1, point2)
        initialSpread = distance(point1, point2)
        imageMatrix.getValues(matrixValues)
    }

    /**
     * Walks pages downward from the matrix's y offset. The gap scales with the zoom relative to
     * initScale, so it equals pageGap at the fitted size.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmapList == null || bitmapList!!.isEmpty()) return
        val values = tempValues
        imageMatrix.getValues(values)
        val scale = values[0]
        val tx = values[2]
        var yPosition = values[5]
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        for (bitmap in bitmapList!!) {
            val pageBottom = yPosition + bitmap.height * scale
            // Pages that end above the view are skipped and only advance the y position.
            if (pageBottom < 0f) {
                yPosition = pageBottom + pageGap * scale / initScale
                continue
            }
            bitmapMatrix.reset()
            bitmapMatrix.setScale(scale, scale)
            // Centers a narrower page within the widest page's width, using integer division
            // before scaling.
            bitmapMatrix.postTranslate(tx + scale * ((maxPageWidth - bitmap.width) / 2).toFloat(), yPosition)
            canvas.drawBitmap(bitmap, bitmapMatrix, paint)
            yPosition = pageBottom + pageGap * scale / initScale
            // Stops once the next page would start below the view's bottom edge.
            if (yPosition > height) {
                break
            }
        }
        canvas.restore()
    }

    /**
     * Recomputes the widest page, initScale and contentHeight on every layout, but resets the
     * matrix only when needInitScale is set.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (bitmapList != null && bitmapList!!.isNotEmpty()) {
            maxPageWidth = bitmapList!!.stream()
                .map { it.width }
                .max { width1, width2 -> width1.compareTo(width2) }
                .get()
            initScale = (width - paddingLeft - paddingRight).toFloat() / maxPageWidth
            val totalHeight = bitmapList!!.stream()
                .map { it.height * initScale }
                .reduce { a, b -> a + b }
                .get()
            // Sum of the scaled page heights plus one unscaled pageGap between each pair of pages,
            // rounded to whole pixels.
            contentHeight = Math.rint((pageGap * (bitmapList!!.size - 1) + totalHeight).toDouble()).toFloat().toInt()
            if (needInitScale) {
                needInitScale = false
                reboundAnimator.cancel()
                imageMatrix.setScale(initScale, initScale)
                // Starts with the content at the left padding and at the top.
                imageMatrix.postTranslate(paddingLeft.toFloat(), 0f)
                imageMatrix.getValues(matrixValues)
                invalidate()
            }
        }
    }

    /**
     * Sizes the view to the widest page, resolved against the spec. Example: 600 px pages with a
     * resolved width of 1200 give a scale of 2, so the height is twice the page heights plus the
     * gaps.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (bitmapList == null || bitmapList!!.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val maxWidth = bitmapList!!.stream()
            .map { it.width }
            .max { width1, width2 -> width1.compareTo(width2) }
            .get()
        val measuredWidth = View.resolveSize(max(suggestedMinimumWidth, maxWidth), widthMeasureSpec)
        val scale = measuredWidth.toFloat() / maxWidth
        val totalHeight = bitmapList!!.stream()
            .map { it.height * scale }
            .reduce { a, b -> a + b }
            .get()
        val desiredHeight = Math.rint((pageGap * (bitmapList!!.size - 1) + totalHeight).toDouble()).toFloat().toInt()
        val measuredHeight = View.resolveSize(max(suggestedMinimumHeight, desiredHeight), heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no list the base behavior applies. An empty list still has its touches consumed.
        if (bitmapList == null) {
            return super.onTouchEvent(event)
        }
        val pointerIndex = event.actionIndex
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch halts any running rebound so the finger takes over from the current
                // matrix.
                reboundAnimator.cancel()
                recordSinglePointer(event, pointerIndex)
                // Keeps a scrolling parent from taking over the drag or pinch.
                parent.requestDisallowInterceptTouchEvent(true)
                clickPending = true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the second finger starts a pinch. Any further fingers join without
                // resetting it.
                if (event.pointerCount == 2) {
                    recordTwoPointers(event, 0, 1)
                }
                clickPending = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still counts the lifted finger, so this branch handles three or
                // more fingers. If a pinch finger lifts, the survivor pairs with the lowest-index
                // pointer that is neither the survivor nor the lifted one. Example: indexes 0, 1
                // and 2 with 0 lifted give the pair 1 and 2.
                if (event.pointerCount != 2) {
                    val removedPointerId = event.getPointerId(pointerIndex)
                    if (removedPointerId == pointerId1 || removedPointerId == pointerId2) {
                        var survivingIndex = event.findPointerIndex(pointerId1)
                        if (removedPointerId == pointerId1) {
                            survivingIndex = event.findPointerIndex(pointerId2)
                        }
                        var newIndex = 0
                        while ((newIndex == survivingIndex || newIndex == pointerIndex) && newIndex < event.pointerCount) {
                            newIndex++
                        }
                        recordTwoPointers(event, survivingIndex, newIndex)
                    }
                } else if (pointerIndex != 0) {
                    recordSinglePointer(event, 0)
                } else {
                    recordSinglePointer(event, 1)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 1) {
                    if (lastTouchPoint != null) {
                        val moveIndex = event.findPointerIndex(activePointerId)
                        val dxFromStart = event.getX(moveIndex) - lastTouchPoint!!.x
                        val dyFromStart = event.getY(moveIndex) - lastTouchPoint!!.y
                        // The drag begins only past the touch slop from the down point.
                        // lastTouchPoint is not moved, so the translation is the snapshot plus the
                        // total finger offset.
                        if (dxFromStart * dxFromStart + dyFromStart * dyFromStart > touchSlop * touchSlop) {
                            val singleMoveIndex = event.findPointerIndex(activePointerId)
                            val xScale = matrixValues[0]
                            val dx = event.getX(singleMoveIndex) - lastTouchPoint!!.x
                            val dy = event.getY(singleMoveIndex) - lastTouchPoint!!.y
                            val x = matrixValues[2] + dx
                            val y = matrixValues[5] + dy
                            imageMatrix.setScale(xScale, xScale)
                            imageMatrix.postTranslate(x, y)
                            invalidate()
                            clickPending = false
                        }
                    }
                } else {
                    // Scales by the ratio of the current spread to the initial spread around the
                    // starting midpoint, then shifts by the midpoint's movement. Example: spread
                    // 200 to 300 gives ratio 1.5. With snapshot tx 0 and midpoint x 400, tx
                    // becomes -200, and a midpoint move of +50 makes it -150.
                    val scaleX = matrixValues[0]
                    val scaleY = matrixValues[4]
                    val translateX = matrixValues[2]
                    val translateY = matrixValues[5]
                    val pointerIndex1 = event.findPointerIndex(pointerId1)
                    val pointerIndex2 = event.findPointerIndex(pointerId2)
                    val zoomPoint1 = PointF(event.getX(pointerIndex1), event.getY(pointerIndex1))
                    val zoomPoint2 = PointF(event.getX(pointerIndex2), event.getY(pointerIndex2))
                    val currentMidpoint = clampedMidpoint(zoomPoint1, zoomPoint2)
                    val scaleRatio = distance(zoomPoint1, zoomPoint2) / initialSpread
                    val newScaleX = scaleX * scaleRatio
                    val newScaleY = scaleY * scaleRatio
                    val translateXWithScale = (midPoint!!.x - translateX) * (1f - scaleRatio) + translateX
                    val translateYWithScale = (midPoint!!.y - translateY) * (1f - scaleRatio) + translateY
                    val midpointDeltaX = currentMidpoint.x - midPoint!!.x
                    val finalTranslateX = translateXWithScale + midpointDeltaX
                    val midpointDeltaY = currentMidpoint.y - midPoint!!.y
                    val finalTranslateY = translateYWithScale + midpointDeltaY
                    imageMatrix.setScale(newScaleX, newScaleY)
                    imageMatrix.postTranslate(finalTranslateX, finalTranslateY)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                // A click fires only if no drag passed the slop and no second finger joined.
                if (clickPending) {
                    super.performClick()
                }
                // Both release and cancel settle the view and hand interception back to the
                // parent.
                springBack()
                lastTouchPoint = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                springBack()
                lastTouchPoint = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /**
     * Provides page bitmaps to draw in order.
     */
    fun setBitmapList(pageBitmaps: List<Bitmap>?) {
        // Setting a list forces the next layout to refit and reset the matrix.
        bitmapList = pageBitmaps
        needInitScale = true
        // Posting defers the relayout to a later pass of the main thread.
        post { requestLayout() }
    }

    companion object {
        /**
         * Vertical gap between pages in pixels at the fitted scale.
         */
        private val pageGap = CommonUtils.dpToPxFloat(20f)

        /**
         * Straight-line distance between two points, used as the pinch spread.
         */
        private fun distance(a: PointF, b: PointF): Float {
            val xDiff = abs(a.x - b.x).toDouble()
            val yDiff = abs(a.y - b.y).toDouble()
            return sqrt(xDiff.pow(2.0) + yDiff.pow(2.0)).toFloat()
        }
    }
}
