/*
 * Handles clicks on a template text row in one of two modes, and the mode is chosen only by which
 * public constructor is used. Mode 0 always selects the clicked item. The other mode selects a row
 * that is not selected yet. Clicking the row that is already selected deletes it from the
 * adapter's list, moves the selection to a neighbouring row, refreshes the list and notifies the
 * cached holder.
 */
package com.pelrinia.printer.diy.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.databinding.ItemTemplateTextBinding
import com.pelrinia.printer.diy.bean.TemplateTextItem

class TemplateTextClickListener private constructor(
    private val mode: Int,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: TemplateTextAdapter,
    private val item: TemplateTextItem,
    private val binding: ItemTemplateTextBinding
) : View.OnClickListener {

    /**
     * Holder first gives mode 1, the select-or-delete behaviour. The constructor below takes the
     * same types in a different order and gives mode 0.
     */
    constructor(holder: RecyclerView.ViewHolder, adapter: TemplateTextAdapter, item: TemplateTextItem,
                binding: ItemTemplateTextBinding) : this(1, holder, adapter, item, binding)

    constructor(adapter: TemplateTextAdapter, item: TemplateTextItem, holder: RecyclerView.ViewHolder,
                binding: ItemTemplateTextBinding) : this(0, holder, adapter, item, binding)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> adapter.selectItem(item, holder, binding.etTemplate)
            else -> {
                val index = holder.absoluteAdapterPosition

                // Within this else branch, index equals selectedPosition, so the deletion code
                // below runs only on a second click of the already selected row, and only if
                // item.isSelect is true.
                if (index != adapter.selectedPosition) {
                    adapter.selectItem(item, holder, binding.etTemplate)
                } else {
                    if (item.isSelect == true) {
                        adapter.dataList.remove(item)
                        val size = adapter.dataList.size
                        // Worked example: with rows 0 to 4 and row 3 selected, row 3 is removed.
                        // Then i is 2, and selectIndex (3) is greater than i, so selectedPosition
                        // becomes 2 and row 2 is marked selected.
                        if (index > 0) {
                            val i = index - 1
                            val selectIndex = adapter.selectedPosition

                            if (i == selectIndex) {
                                adapter.selectedPosition = 0
                            } else if (selectIndex > i) {
                                adapter.selectedPosition = selectIndex - 1
                            }

                            adapter.previousPosition = -1
                            adapter.dataList[i].isSelect = true
                        } else if (size > 0) {
                            adapter.dataList[0].isSelect = true
                        }
                        // Deleting shifts the positions of the rows that follow, so the whole list
                        // is rebound instead of a single row.
                        adapter.notifyDataSetChanged()

                        // If cacheHolder is null, this step is skipped.
                        adapter.cacheHolder?.manageClick()
                    }
                }
            }
        }
    }
}
