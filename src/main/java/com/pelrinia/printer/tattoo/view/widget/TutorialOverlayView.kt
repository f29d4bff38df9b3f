/*
 * Covers its whole area in translucent black. It returns true on ACTION_DOWN, so it receives the
 * rest of each touch sequence and views beneath get none of it.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View

class TutorialOverlayView(context: Context) : View(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 半透明遮罩
        canvas.drawColor(Color.parseColor("#80000000"))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (event.action == MotionEvent.ACTION_DOWN) true else super.onTouchEvent(event)
}
