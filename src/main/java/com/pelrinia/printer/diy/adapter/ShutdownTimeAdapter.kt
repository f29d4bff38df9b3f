/*
 * Binds ExcelHeadItem rows through the column item binding and sets the select icon from isSelect,
 * using the ticked image when it is set and the plain one otherwise. The base adapter is given
 * layout id 0 rather than one passed in by the caller.
 */
package com.pelrinia.printer.diy.adapter

import androidx.recyclerview.widget.RecyclerView
import android.content.Context

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelColumnBinding
import com.pelrinia.printer.label.bean.ExcelHeadItem

class ShutdownTimeAdapter protected constructor(context: Context) :
    BaseDataBindingAdapter<ExcelHeadItem, ItemExcelColumnBinding>(context, 0) {

    override fun onBindItem(binding: ItemExcelColumnBinding, item: ExcelHeadItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        if (item.isSelect) {
            binding.ivSelect.setImageResource(R.mipmap.select_ic_yes)
        } else {
            binding.ivSelect.setImageResource(R.mipmap.select_ic)
        }

    }
}
