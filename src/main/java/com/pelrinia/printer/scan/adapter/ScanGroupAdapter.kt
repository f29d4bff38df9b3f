/*
 * Binds scan group items into item_scan_group rows, showing each group's name and giving only the
 * selected group a grey rounded background.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanGroupBinding
import com.pelrinia.printer.scan.bean.ScanGroupItem

class ScanGroupAdapter(context: Context) :
    BaseDataBindingAdapter<ScanGroupItem, ItemScanGroupBinding>(context, R.layout.item_scan_group) {
    override fun onBindItem(
        binding: ItemScanGroupBinding,
        item: ScanGroupItem,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.tvGroupName.text = item.name
        if (item.isSelect) {
            binding.tvGroupName.setBackgroundResource( R.drawable.drawable_grey_corners)
        } else {
            // Resource id 0 clears the background, so a recycled row that last showed a selected
            // group loses its highlight.
            binding.tvGroupName.setBackgroundResource(0)
        }

    }

}
