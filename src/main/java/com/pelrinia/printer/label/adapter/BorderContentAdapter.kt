/*
 * Shows border choices from the category page response. Each CategoryPageBean is handed whole to
 * the row's layout binding, so the layout's own bindings decide what a row displays, and the
 * adapter keeps no selection state.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemBorderBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

//边框
class BorderContentAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean, ItemBorderBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemBorderBinding, item: CategoryPageResponse.Data.CategoryPageBean, holder: RecyclerView.ViewHolder?) {
        binding.data = item
    }

}
