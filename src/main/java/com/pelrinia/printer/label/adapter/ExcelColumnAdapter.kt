/*
 * Lists ExcelHeadItem header columns with a check icon on each row, chosen from the item's
 * isSelect flag after the item is bound to the layout.
 */
package com.pelrinia.printer.label.adapter

import com.pelrinia.printer.R
import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelColumnBinding
import com.pelrinia.printer.label.bean.ExcelHeadItem

class ExcelColumnAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<ExcelHeadItem, ItemExcelColumnBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemExcelColumnBinding, item: ExcelHeadItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        // The image is set in both branches because rows are reused and would otherwise keep a
        // previous item's check state.
        if (item.isSelect) {
            binding.ivSelect.setImageResource(R.mipmap.icon_checked)
        } else {
            binding.ivSelect.setImageResource(R.mipmap.icon_unchecked)
        }
    }

}
