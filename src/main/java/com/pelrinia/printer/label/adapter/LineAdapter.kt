/*
 * Lists line styles. Each sample is drawn by handing the item's intervals to customLineView, and
 * the viewShape overlay shows only on the selected entry.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelLineBinding
import com.pelrinia.printer.label.bean.LineItem
import com.pelrinia.printer.util.ViewUtils

//线段样式
class LineAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<LineItem, ItemLabelLineBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemLabelLineBinding, item: LineItem, holder: RecyclerView.ViewHolder?) {
        binding.customLineView.setLineIntervals(item.intervals)
        // Set in both branches, so a reused row drops a previous item's overlay.
        if (item.isSelect) {
            ViewUtils.setVisibility(binding.viewShape, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(binding.viewShape, View.GONE)
        }
    }

}
