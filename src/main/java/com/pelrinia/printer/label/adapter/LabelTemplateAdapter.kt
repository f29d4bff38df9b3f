/*
 * Lists label templates from the category page response, binding each bean and adding its size as
 * text.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelTemplateBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class LabelTemplateAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean, ItemLabelTemplateBinding>(context, layoutResId) {


    override fun onBindItem(binding: ItemLabelTemplateBinding, item: CategoryPageResponse.Data.CategoryPageBean, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        // Width and height are joined as given; for example, width 40 and height 30 give
        // "40x30mm".
        binding.tvSpecification.text = "${item.width}x${item.height}mm"
    }


}
