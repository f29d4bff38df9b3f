/*
 * Shows one tattoo element as a bitmap that can be dragged, cropped, flipped and rotated inside a
 * FrameLayout parent. mElement holds the position, size, angle, crop, flip flags and adjustments,
 * and each step reads it, so it must be assigned before setup. Images pass through a chain: bitmap
 * is cropped into sourceBitmap, refreshFilter runs loadFilterBitmap on the IO launcher, and
 * refreshBitmap applies contrast and brightness to filterBitmap to give showBitmap, the only
 * bitmap onDraw paints. The listener is told of layout, rotation, selection and horizontal flip
 * changes.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.FileBitmapFunctions
import com.pelrinia.printer.tattoo.model.bean.TattooElement
import org.opencv.algorithm.OpenCVUtils

class TattooElementView(context: Context) : View(context) {
    /**
     * Read by every refresh, drag and flip, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mElement: TattooElement
    var bitmap: Bitmap? = null
    var sourceBitmap: Bitmap? = null
    var filterBitmap: Bitmap? = null
    private var showBitmap: Bitmap? = null
    var canvasWidth = 0f
    var canvasHeight = 0f
    private var listener: ElementListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 3f; color = Color.RED }
    private var lastX = 0f
    private var lastY = 0f

    fun setEventListener(listener: ElementListener) {
        this.listener = listener
    }

    fun applyCropRect(rect: RectF) {
        val src = bitmap ?: return
        // The rect is in fractions of the bitmap. For example, a width of 200 with left 0.25 and
        // right 0.75 gives columns 50 to 150. The coerceIn bounds keep the crop at least one pixel
        // wide and high.
        val l = (rect.left * src.width).toInt().coerceIn(0, src.width - 1)
        val t = (rect.top * src.height).toInt().coerceIn(0, src.height - 1)
        val r = (rect.right * src.width).toInt().coerceIn(l + 1, src.width)
        val b = (rect.bottom * src.height).toInt().coerceIn(t + 1, src.height)
        sourceBitmap = Bitmap.createBitmap(src, l, t, r - l, b - t)
    }

    fun setup() {
        refreshRect()
        refreshFilter()
    }

    fun refreshRect() {
        layoutParams = FrameLayout.LayoutParams(mElement.width.toInt(), mElement.height.toInt())
        x = mElement.left
        y = mElement.top
        rotation = mElement.degrees
        listener?.onLayoutChange(mElement.left, mElement.top, mElement.left + mElement.width, mElement.top + mElement.height)
    }

    fun updateCropRect(rect: RectF) {
        mElement.cropRect.set(rect)
        applyCropRect(rect)
        // The height follows the cropped aspect ratio, so a width of 300 with a 100 by 50 crop
        // gives a height of 150. It is set before refreshRect so the new layout uses it.
        sourceBitmap?.let { mElement.height = mElement.width * it.height / it.width }
        refreshRect()
        refreshFilter()
    }

    fun refreshFilter() = FileBitmapFunctions.launchIo { loadFilterBitmap() }

    fun refreshBitmap() {
        // If filterBitmap is still null, showBitmap keeps its old value, but the view is still
        // redrawn.
        filterBitmap?.let { showBitmap = OpenCVUtils.adjustContrastAndBrightness(mElement.contrast, it, mElement.brightness) }
        invalidate()
    }

    fun refreshAdjustment() = refreshBitmap()

    fun flipX() {
        mElement.isFlipX = !mElement.isFlipX
        invalidate()
        // Only the horizontal flip is reported to the listener. flipY just redraws.
        listener?.onFlitChanged(mElement.isFlipX)
    }

    fun flipY() {
        mElement.isFlipY = !mElement.isFlipY
        invalidate()
    }

    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        // mElement.degrees is updated only while a listener is set. Without one, the view turns
        // but the stored angle stays the same.
        listener?.run {
            mElement.degrees = rotation
            onDegreesChange(rotation)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = showBitmap ?: return
        canvas.save()
        // The view is mirrored about its center, and restore comes before the border so the border
        // is never flipped.
        canvas.scale(if (mElement.isFlipX) -1f else 1f, if (mElement.isFlipY) -1f else 1f, width / 2f, height / 2f)
        canvas.drawBitmap(bmp, null, Rect(0, 0, width, height), paint)
        canvas.restore()
        // When selected, a red border is drawn just inside the view edges.
        if (isSelected) canvas.drawRect(1f, 1f, width - 1f, height - 1f, borderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used, so the deltas are not affected by the view
                // moving under the finger. Moving from rawX 100 to 130 adds 30 to left.
                lastX = event.rawX
                lastY = event.rawY
                if (!isSelected) {
                    isSelected = true
                    listener?.onSelectedChange(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                mElement.left += event.rawX - lastX
                mElement.top += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
                x = mElement.left
                y = mElement.top
            }
            // The new bounds are reported once, on release, and not on each move.
            MotionEvent.ACTION_UP -> listener?.onLayoutChange(
                mElement.left, mElement.top, mElement.left + mElement.width, mElement.top + mElement.height
            )
        }
        // Every event is consumed, so the view keeps receiving the moves that follow ACTION_DOWN.
        return true
    }
}
