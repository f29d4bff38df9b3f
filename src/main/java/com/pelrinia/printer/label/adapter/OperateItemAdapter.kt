package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemOperateBinding

class OperateItemAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<Int, ItemOperateBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemOperateBinding, item: Int, holder: RecyclerView.ViewHolder?) {
        val viewBinding: ItemOperateBinding = binding as ItemOperateBinding
        val data: Int = item as Int
        viewBinding.data = data
        // Each item is itself a drawable resource id, bound to the layout and also set directly as
        // the icon.
        viewBinding.ivLabelBanner.setImageResource(data)
    }

}
