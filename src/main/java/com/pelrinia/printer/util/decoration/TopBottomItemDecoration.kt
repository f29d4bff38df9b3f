/*
 * Spaces RecyclerView items vertically and paints coloured divider bands between them. The
 * constructor converts the dp spacings to pixels once, and getItemOffsets and onDraw reuse those
 * sizes. Every item gets topOffset above it, and the last adapter item also gets bottomOffset
 * below it. onDraw fills a band topOffset tall under each visible child, which covers the gap
 * reserved above the following item.
 */
package com.pelrinia.printer.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

class TopBottomItemDecoration constructor(context: Context?, topSpacingDP: Int, bottomSpacingDP: Int, @ColorRes dividerColor: Int) :
    RecyclerView.ItemDecoration() {
    private val topOffset: Int
    private val bottomOffset: Int
    private val dividerPaint: Paint = Paint()

    init {
        // applyDimension returns a float, and toInt truncates it: 3 dp at density 2.75 is 8.25,
        // which becomes 8 px. A null context throws here.
        topOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topSpacingDP.toFloat(), context!!.resources.displayMetrics).toInt()
        bottomOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomSpacingDP.toFloat(), context.resources.displayMetrics).toInt()
        // The colour resource id is resolved to an actual colour value through the context's
        // resources.
        dividerPaint.color = context.resources.getColor(dividerColor)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.top = topOffset
        // Only the final adapter position gets the extra bottom gap, so the list ends with that
        // space after its last row.
        if (position == itemCount - 1) {
            outRect.bottom = bottomOffset
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Float = (child.bottom + params.bottomMargin).toFloat()
            // The band height equals topOffset, so it matches the top gap given to the next item.
            val bottom: Float = top + topOffset
            c.drawRect(left.toFloat(), top, right.toFloat(), bottom, dividerPaint)
        }
    }
}
