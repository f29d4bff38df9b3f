/*
 * Lists group names as plain strings and highlights the one row whose adapter position equals
 * selectPosition, a value that callers set and read.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanGroupManageBinding

class ScanGroupManageAdapter(context: Context) :
    BaseDataBindingAdapter<String, ItemScanGroupManageBinding>(
        context,
        R.layout.item_scan_group_manage
    ) {

    override fun onBindItem(
        binding: ItemScanGroupManageBinding,
        item: String,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.data = item
        // A null holder gives null, which never equals an Int, so that row is drawn unselected.
        binding.tvGroupName.isSelected = holder?.bindingAdapterPosition == selectPosition
    }

    /**
     * Starts at -1, which is no row index, so no row is highlighted until a caller assigns a
     * position.
     */
    var selectPosition = DEFAULT_POSITION

    fun getItem(position: Int) = dataList[position]

    companion object {
        const val TYPE_ITEM = 0
        const val DEFAULT_POSITION = -1
    }
}
