/*
 * Hands each category page item to the layout's data binding, which is the only thing this adapter
 * sets.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemStickerBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class StickerContentAdapter(context: Context, @LayoutRes layoutRes: Int) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean, ItemStickerBinding>(
        context,
        layoutRes
    ) {
    override fun onBindItem(
        binding: ItemStickerBinding,
        item: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder?
    ) {
        // Nothing else is reset here, so anything a recycled view shows must come from the
        // layout's bound expressions.
        binding.setData(item)
    }
}
