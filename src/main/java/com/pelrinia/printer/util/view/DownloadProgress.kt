/*
 * Draws a circular download indicator. At zero or less it shows an empty icon, and between 0 and 1
 * it shows a faded full ring plus a solid arc for the fraction done. At 1 or above nothing is
 * drawn. Setting progress triggers a redraw, and the stroke paint is shared by every shape drawn.
 */
package com.pelrinia.printer.util.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

/**
 * @ClassName    DownloadProgress
 *
 */
class DownloadProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var progress: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    @JvmField
    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = CommonUtils.dpToPx(2f).toFloat()
        color = ContextCompat.getColor(context, R.color.colorTheme)
    }

    @JvmField
    val emptyBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_download_empty)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = progress
        if (p <= 0) {
            canvas.drawBitmap(emptyBitmap, 0f, 0f, paint)
        } else if (p > 0 && p < 1) {
            // Insets by half the stroke so the ring is not clipped. For example, width 100 with a
            // 4 px stroke gives half 2 and max 98, so the centre is at 50 and the radius is 48.
            // Only width is used, so the circle assumes a square view.
            val half = paint.strokeWidth / 2
            val max = width.toFloat() - half
            paint.alpha = (0.4 * 255).toInt()
            canvas.drawCircle((half + max) / 2, (half + max) / 2, (max - half) / 2, paint)
            paint.alpha = 255
            // The negative sweep draws counterclockwise from the 3 o'clock position; for example,
            // progress 0.25 sweeps -90 degrees, up to 12 o'clock.
            canvas.drawArc(RectF(half, half, max, max), 0f, -progress * 360, false, paint)
        }
    }
}
