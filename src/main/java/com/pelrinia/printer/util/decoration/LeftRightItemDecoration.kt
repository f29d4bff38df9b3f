/*
 * Adjusts the horizontal offsets of RecyclerView items by adapter position parity and draws a
 * zero-height rectangle under each visible child, across the parent's width inside its padding.
 */
package com.pelrinia.printer.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftRightItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Even positions clear only the left offset, and odd positions clear both sides.
        // NO_POSITION (-1) gives -1 % 2 == -1, so it takes the odd branch.
        if (position % 2 == 0) {
            outRect.left = 0
        } else {
            outRect.left = 0
            outRect.right = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The rectangle starts below the child's bottom margin and ends at the same y.
            val top: Float = (child.bottom + params.bottomMargin).toFloat()
            val bottom: Float = top
            c.drawRect(left.toFloat(), top, right.toFloat(), bottom, paint)
        }
    }
}
