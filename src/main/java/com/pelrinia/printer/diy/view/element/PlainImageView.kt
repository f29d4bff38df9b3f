/*
 * Draws one bitmap stretched to the full view bounds with an antialiasing-off paint, and redraws
 * whenever the bitmap is replaced. onSizeChanged keeps mRect equal to the view size, and onDraw
 * uses mRect as the destination, so the constructor must create mRect before the first layout.
 */
package com.pelrinia.printer.diy.view.element

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * 单独实现一个 View 来显示二维码。
 */
internal class PlainImageView : View {

    var bitmap: Bitmap? = null
        set(bitmap) {
            field = bitmap
            invalidate()
        }
    var paint: Paint? = null
    var mRect: Rect? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        paint = Paint().apply {
            isAntiAlias = false
            color = Color.WHITE
        }
        mRect = Rect()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.apply {

            // A null source rect draws the whole bitmap, scaled into mRect.
            canvas.drawBitmap(this, null, mRect!!, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRect!!.set(0, 0, w, h)
    }

}
