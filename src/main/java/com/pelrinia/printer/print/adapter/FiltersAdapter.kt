/*
 * Binds each filter entry to its list row and sets the row's template label background by
 * comparing the entry's filterId with selectedFilterId. The color is set only during binding, so
 * rows must be rebound after selectedFilterId changes before they show the new color.
 */
package com.pelrinia.printer.print.adapter

import com.pelrinia.printer.R
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemFiltersBinding
import com.pelrinia.printer.print.bean.FiltersItem

class FiltersAdapter(mContext: Context, mLayoutId: Int) : BaseDataBindingAdapter<FiltersItem, ItemFiltersBinding>(mContext, mLayoutId){
    /**
     * Defaults to 0, so a filter whose id is 0 matches before any other value is assigned.
     */
    var selectedFilterId = 0

    override fun onBindItem(binding: ItemFiltersBinding, item: FiltersItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        binding.apply {
            if (item.filterId == selectedFilterId){
                tvTemplate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_f2))
            } else {
                tvTemplate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.filter_selected))
            }
        }
    }
}
