/*
 * Previews header columns, with one shared switch deciding whether every row shows its name label.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelPreviewBinding
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.util.ViewUtils

class ExcelPreviewAdapter (context: Context, layoutResId: Int) : BaseDataBindingAdapter<ExcelHeadItem, ItemExcelPreviewBinding>(context, layoutResId) {

    /**
     * Read only at bind time. Changing it affects rows bound afterwards, so rows already on screen
     * need a refresh to follow it.
     */
    var showName: Boolean = false

    override fun onBindItem(binding: ItemExcelPreviewBinding, item: ExcelHeadItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        ViewUtils.setVisibility(binding.tvName, if (showName) View.VISIBLE else View.GONE)
    }

}
