/*
 * Lists label filters and colors the title background of the selected one. selectById moves the
 * selection by filterId and refreshes only the rows it changes.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelFiltersBinding
import com.pelrinia.printer.print.bean.FiltersItem

class LabelFiltersAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<FiltersItem, ItemLabelFiltersBinding>(context, layoutResId) {

    // 通过filterId选中对应项
    fun selectById(id: Int) {
        // One pass clears every selected row and selects every row with a matching filterId. For
        // ids 1, 2, 3 with 2 selected, selectById(3) clears and refreshes index 1, then marks
        // index 2. A matching row that was already selected is cleared and reselected, so it is
        // notified twice. With no match, nothing stays selected.
        dataList.forEachIndexed { index, it ->
            if (it.isSelect) {
                it.isSelect = false
                notifyItemChanged(index)
            }
            if (it.filterId == id) {
                it.isSelect = true
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindItem(binding: ItemLabelFiltersBinding, item: FiltersItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        val title: View = binding.tvTemplate
        if (item.isSelect) {
            title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1DA1F2))
        } else {
            title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FAFAFA))
        }
    }

}
