/*
 * Shows each table row, given as a map of column keys to values, as its own horizontal list of
 * cells drawn by SelectRow2Adapter, with an extra empty cell at the front. createHeadItems turns
 * the map into those cells. One scroll listener is shared by every row's list. Whenever any row's
 * list moves sideways, the listener passes the same dx to the first child of the outer list's item
 * at position 0, so that row follows along.
 */
package com.pelrinia.printer.label.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemSelectRow1Binding
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.util.ViewUtils
import android.content.Context

class SelectRow1Adapter
 protected constructor(context: Context) : BaseDataBindingAdapter<Map<String, Any>, ItemSelectRow1Binding>(context, R.layout.item_select_row1) {

    // Keeps the first row's list scrolled in step with this row
    private val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only sideways movement is passed on, and dy is ignored.
            if (dx != 0) {
                // This relies on the view tree: the row's list must sit two levels under the outer
                // RecyclerView, or the cast fails.
                val parentRecyclerView = recyclerView.parent.parent as RecyclerView
                val viewGroup =
                    (parentRecyclerView.layoutManager as LinearLayoutManager?)!!.findViewByPosition(
                        0
                    ) as ViewGroup?
                viewGroup!!.getChildAt(0).scrollBy(dx, 0)
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun onBindItem(
        binding: ItemSelectRow1Binding,
        item: Map<String, Any>,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.rvRowVertical.apply {
            // A new cell adapter is made on every bind, so a recycled row always shows the current
            // map.
            val selectRow2Adapter = SelectRow2Adapter(context, R.layout.item_select_row2)
            if(holder?.absoluteAdapterPosition == 0){
                selectRow2Adapter.setData(createHeadItems(item))
            }else{
                selectRow2Adapter.setData(createHeadItems(item))
            }
            ViewUtils.setupRecyclerView(this, context, selectRow2Adapter)
            // A recycled row's list already holds the listener from its earlier bind
            removeOnScrollListener(listener)
            // The same listener instance is added to every row's list.
            addOnScrollListener(listener)
        }
    }

    // Returning false from canScrollHorizontally stops any list that uses this manager from
    // scrolling sideways on its own.
    class NoScrollLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    companion object {
        @JvmStatic
        fun createHeadItems(map: Map<String, Any>): ArrayList<ExcelHeadItem> {
            val result = ArrayList<ExcelHeadItem>()
            for ((key, value) in map) {
                result.add(ExcelHeadItem(key, value.toString()))
            }
            // The blank cell at index 0 becomes the select-icon column in SelectRow2Adapter.
            result.add(0, ExcelHeadItem("", ""))
            return result
        }
    }
}
