/*
 * Holds the bubble style grid for a text element. It builds the id list and the four-column
 * adapter once. It then keeps selectedIndex in step with the bound element's bubble id, so the
 * adapter can highlight the matching cell.
 */
package com.pelrinia.printer.diy.adapter.holder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.diy.view.element.TextElement

/**
 * 气泡样式
 */
class BubbleHolder(view: RecyclerView) : BaseHolder(view) {
    val bubbleIds = ArrayList<Int>()
    var element: TextElement? = null
    val adapter: BubbleAdapter
    /**
     * -1 means no cell is selected. It is an index into bubbleIds, not a bubble id.
     */
    var selectedIndex = -1

    init {
        // 气泡样式 ID
        bubbleIds.add(1048576)
        bubbleIds.add(1048577)
        bubbleIds.add(1048578)
        bubbleIds.add(1048579)
        bubbleIds.add(1048580)
        bubbleIds.add(1048581)
        bubbleIds.add(1048582)
        bubbleIds.add(1048583)
        // With eight ids and four columns the grid has two rows. For example, index 5 is row 1,
        // column 1.
        view.layoutManager = GridLayoutManager(view.context, 4)
        adapter = BubbleAdapter(this)
        view.adapter = adapter
    }

    override fun bindTextElement(element: TextElement?) {
        this.element = element
        val flag = element!!.getBubbleId()
        // The element must be non-null. If its bubble id is not in the list, selectedIndex keeps
        // its old value. For example, id 1048579 is found at i = 3, so cell 3 is redrawn as
        // selected and the old cell as unselected.
        for (i in (bubbleIds.size - 1) downTo 0) {
            if (bubbleIds[i] == flag) {
                val preIndex = selectedIndex
                selectedIndex = i
                adapter.notifyItemChanged(selectedIndex)
                adapter.notifyItemChanged(preIndex)
                break
            }
        }
    }
}
