/*
 * Shows each ExcelRow as its bitmap inside a border drawable that marks selection. The layout is
 * fixed to item_excel_data, so callers pass only a context.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.label.ItemBinder
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelDataBinding
import app.excel.ExcelRow

class ExcelDataAdapter(context: Context): BaseDataBindingAdapter<ExcelRow, ItemExcelDataBinding>(context, R.layout.item_excel_data) {

    // 正在使用的数据
    var items: List<Int> = listOf()

    /**
     * Called from onBindItem with the row on every bind, including rebinds of the same row; null
     * means no callback is made.
     */
    var bindListener: ItemBinder? = null

    override fun onBindItem(binding: ItemExcelDataBinding, item: ExcelRow, holder: RecyclerView.ViewHolder?) {
        binding.ivBit.setImageBitmap(item.bitmap)

        bindListener?.onBind(item)

        if (item.selected) {
            binding.viewShape.setBackgroundResource(R.drawable.bg_filleted_stroke_color_00c1d4)
        } else {
            binding.viewShape.setBackgroundResource(R.drawable.bg_filleted_stroke_color_bfbfbf)
        }
    }

}
