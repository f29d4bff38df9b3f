/*
 * Lists format choices by name, writing the text straight into the view rather than through a
 * binding data variable, and shows a select mark on the chosen entry.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemFormatBinding
import com.pelrinia.printer.label.bean.FormatData

class FormatAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<FormatData, ItemFormatBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemFormatBinding, item: FormatData, holder: RecyclerView.ViewHolder?) {
        binding.tvItemFormatName.text = item.name
        // Visibility is set either way, so a recycled row drops a stale mark.
        if (item.isSelect) {
            binding.ivItemFormatSelect.visibility = View.VISIBLE
        } else {
            binding.ivItemFormatSelect.visibility = View.GONE
        }
    }

}
