/*
 * Binds one cell of a row. The cell at position 0 shows the select icon and hides the name text,
 * and every other cell does the reverse. The text is the cell's key, or its value when the key is
 * empty.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemSelectRow2Binding
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.util.ViewUtils

class SelectRow2Adapter(context: Context, layoutRes:Int) :
    BaseDataBindingAdapter<ExcelHeadItem, ItemSelectRow2Binding>(context, layoutRes) {
    override fun onBindItem(binding: ItemSelectRow2Binding, item: ExcelHeadItem, holder: RecyclerView.ViewHolder?) {
        val key = item.key
        val value = item.value
        // A null holder counts as a later position and shows the name text.
        if(holder?.absoluteAdapterPosition == 0){
            ViewUtils.setVisibility(binding.ivSelect,View.VISIBLE)
            ViewUtils.setVisibility(binding.tvRowName,View.GONE)
        }else{
            ViewUtils.setVisibility(binding.ivSelect,View.GONE)
            ViewUtils.setVisibility(binding.tvRowName,View.VISIBLE)
        }
        // For example, ("Name","A") shows "Name" and ("","A") shows "A".
        if (key.isEmpty()) {
            binding.tvRowName.setText(value)
        } else {
            binding.tvRowName.setText(key)
        }
    }
}
