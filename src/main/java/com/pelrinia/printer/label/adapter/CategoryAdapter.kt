/*
 * Lists sticker category children and marks the chosen one. The item is bound to the layout first,
 * and then its isSelect flag picks the category text color and whether the check icon shows.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateCategoryBinding
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.ViewUtils

//标签分类列表
class CategoryAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<StickerCategoryResponse.Data.Children, ItemTemplateCategoryBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemTemplateCategoryBinding, item: StickerCategoryResponse.Data.Children, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        // Both branches set the color and the icon, so a recycled row never keeps the look of the
        // item it showed before.
        if (item.isSelect) {
            ViewUtils.setTextColorRes(R.color.color_1DA1F2, binding.tvCategory)
            ViewUtils.setVisibility(binding.ivSure, View.VISIBLE)
        } else {
            ViewUtils.setTextColorRes(R.color.color_757575, binding.tvCategory)
            ViewUtils.setVisibility(binding.ivSure, View.GONE)
        }
    }

}
