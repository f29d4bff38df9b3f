/*
 * Adds single selection on top of the click adapter: a row click first runs externalClickListener
 * and then selectPosition, and selectedPosition starts at -1, meaning nothing is selected.
 */
package com.pelrinia.printer.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemSelectedAdapter<VH : RecyclerView.ViewHolder> : ItemClickedAdapter<VH>() {

    /**
     * 监听 item 点击事件
     */
    var externalClickListener: ((View, Int) -> Unit)? = null

    /**
     * 监听 item 选择事件
     */
    var selectionListener: ((Int) -> Unit)? = null

    /**
     * 当前选中的 item 位置
     */
    var selectedPosition = -1

    init {
        // Subclasses that replace clickListener lose selection tracking. The external listener
        // runs before the selection changes, so it still sees the old selectedPosition.
        clickListener = { v, position ->
            if (externalClickListener != null) {
                externalClickListener!!.invoke(v, position)
            }
            selectPosition(position)
        }
    }

    /**
     * 选择指定位置的 item
     */
    open fun selectPosition(position: Int) {
        // Selecting the row that is already selected only redraws it and does not call
        // selectionListener. With row 2 selected, selecting 5 redraws rows 2 and 5 and reports 5,
        // while selecting 5 a second time redraws only row 5.
        if (position == selectedPosition) {
            if (position != RecyclerView.NO_POSITION) {
                notifyItemChanged(position)
            }
            return
        }
        val index = selectedPosition
        selectedPosition = position
        if (index != RecyclerView.NO_POSITION) {
            notifyItemChanged(index)
        }
        // Passing NO_POSITION clears the selection: the old row is redrawn and selectionListener
        // receives -1.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
        if (selectionListener != null) {
            selectionListener!!.invoke(selectedPosition)
        }
    }
}
