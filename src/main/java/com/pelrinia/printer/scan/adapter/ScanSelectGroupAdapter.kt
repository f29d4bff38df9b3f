/*
 * Binds scan group items for a group picker through data binding. The selected group gets a blue
 * outline, blue text and a visible ivSelect image, while every other group goes back to plain grey
 * text with no background and with the image hidden.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanSelectGroupBinding
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.util.ViewUtils.setTextColorRes
import com.pelrinia.printer.util.ViewUtils

class ScanSelectGroupAdapter(context: Context) :
    BaseDataBindingAdapter<ScanGroupItem, ItemScanSelectGroupBinding>(
        context,
        R.layout.item_scan_select_group
    ) {

    override fun onBindItem(
        binding: ItemScanSelectGroupBinding,
        item: ScanGroupItem,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.data = item

        if(item.isSelect){

            binding.tvGroupName.setBackgroundResource( R.drawable.drawable_stroke_blue)
            setTextColorRes(R.color.blue, binding.tvGroupName)
            ViewUtils.setVisibility(binding.ivSelect, View.VISIBLE)
        }else{
            // Each property set in the selected branch is reset here, because a recycled row would
            // otherwise keep the blue styling of an earlier selected item.
            binding.tvGroupName.setBackgroundResource(0)
            setTextColorRes(R.color.grey_70, binding.tvGroupName)
            ViewUtils.setVisibility(binding.ivSelect, View.GONE)
        }

    }

}
