/*
 * A FrameLayout whose height is forced to a fixed multiple of its width. When a touch gesture on
 * the layout ends, it clears the selected state of a tracked child image view.
 */
package com.pelrinia.printer.print.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelrinia.printer.diy.view.TouchImageView

class DragLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Height is always derived from width and made EXACTLY, so the parent's height spec is
        // ignored. For example, a width of 1000 px gives (1000 * 1.41428571429f).toInt() = 1414
        // px.
        val newHeightMeasureSpec: Int = MeasureSpec.makeMeasureSpec(
            (widthSize * 1.41428571429f).toInt(), MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            mSelectedView?.isSelected = false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Nothing in this class assigns this field. While it is null, ACTION_UP deselects nothing.
     */
    var mSelectedView: TouchImageView? = null

}
