/*
 * Adds space above the first item and below the last item of a RecyclerView so both ends can be
 * scrolled to a chosen offset; other items get no offsets.
 */
package com.pelrinia.printer.diy.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(val topPadding: Int, val bottomPadding: Float) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val topPadding = topPadding
        ///第一项在上方填充 [topPadding]
        if (pos == 0) {
            outRect.top = topPadding
        } else if (parent.adapter != null) {
            // With a parent 500 px tall, topPadding 200 and bottomPadding 100, the last item gets
            // 200 px below it; a single-item list only takes the top branch.
            val headIndex = parent.adapter!!.itemCount - 1
            if (pos == headIndex) {
                ///最后一项在下方填充：父容器高度减去 [topPadding] 与 [bottomPadding]
                outRect.bottom = (parent.height - topPadding - bottomPadding).toInt()
            }
        }
    }
}
