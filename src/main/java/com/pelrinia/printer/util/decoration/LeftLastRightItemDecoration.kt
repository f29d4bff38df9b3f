/*
 * Adjusts the horizontal offsets of RecyclerView items and draws a line under each visible child.
 * getItemOffsets clears the left offset of every item and clears the right offset too for the last
 * adapter item. onDraw spans the parent's width inside its padding, at each child's bottom plus
 * bottom margin, with top equal to bottom, so each rectangle has zero height.
 */
package com.pelrinia.printer.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftLastRightItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, itemCount - 1 is -1, which is the same value as
        // RecyclerView.NO_POSITION, so a view with no position takes the last-item branch.
        val itemCount = parent.adapter?.itemCount ?: 0
        when (position) {
            itemCount - 1 -> {
                outRect.left = 0
                outRect.right = 0
            }
            else -> {
                outRect.left = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line sits below the child's bottom margin, not at the child's own bottom edge.
            val top: Float = (child.bottom + params.bottomMargin).toFloat()
            val bottom: Float = top
            c.drawRect(left.toFloat(), top, right.toFloat(), bottom, paint)
        }
    }
}
