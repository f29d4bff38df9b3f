package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemAligningBinding

//对齐
class AligningOperateAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<Int, ItemAligningBinding>(context, layoutResId){

    override fun onBindItem(binding: ItemAligningBinding, item: Int, holder: RecyclerView.ViewHolder?) {
        // Each item is a plain Int passed straight to the layout binding.
        binding.data = item
    }


}
