/*
 * Binds a RecyclerView list of category page beans to item_graphic rows; the base adapter inflates
 * that layout and calls onBindItem for each item.
 */
package com.pelrinia.printer.material.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemGraphicBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class GraphicContentAdapter(context: Context) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean, ItemGraphicBinding>(context, R.layout.item_graphic) {
    override fun onBindItem(
        binding: ItemGraphicBinding,
        item: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder?
    ) {
        // Only the item goes to the layout's data variable, and holder is not used.
        binding.data = item
    }
}
