/*
 * Binds a shape item through data binding and shows its selection marker only when it is selected.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelShapeBinding
import com.pelrinia.printer.label.bean.ShapeItem

class ShapeAdapter(context: Context, @LayoutRes layoutRes:Int) :
    BaseDataBindingAdapter<ShapeItem, ItemLabelShapeBinding>(context, layoutRes) {
    override fun onBindItem(binding: ItemLabelShapeBinding, item: ShapeItem, holder: RecyclerView.ViewHolder?) {
        binding.setData(item)
        item.let {
            binding.vSelected.apply {
                // Both visibility states are set here, so a recycled view never keeps an old
                // marker.
                setVisibility(if (it.isSelect) View.VISIBLE else View.GONE)
            }
        }
    }
}
