/*
 * Binds scan file items into image rows through data binding, with a selection checkbox that is
 * shown only while manage mode is on.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanImgBinding
import com.pelrinia.printer.scan.bean.ScanFileItem
import com.pelrinia.printer.util.ViewUtils

class ScanGroupFileAdapter(context: Context) :
    BaseDataBindingAdapter<ScanFileItem, ItemScanImgBinding>(context, R.layout.item_scan_img) {

    /**
     * Read on each bind, so rows already on screen keep their old checkbox visibility until they
     * are rebound.
     */
    var isManage = false

    override fun onBindItem(
        binding: ItemScanImgBinding,
        item: ScanFileItem,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.data = item
        // Set on every bind so a recycled row never keeps another item's check state.
        binding.cbSelect.isChecked = item.isSelect

        ViewUtils.setVisibility(binding.cbSelect, if (isManage) View.VISIBLE else View.GONE)


    }

}
