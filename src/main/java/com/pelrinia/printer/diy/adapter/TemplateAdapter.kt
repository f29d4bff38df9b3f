/*
 * Binds each label template tag from the template response into its row through data binding
 * alone, setting only the binding's data. The context must be non-null, since it is passed on with
 * !!.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateBinding
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

class TemplateAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<LabelTemplateResponse.Data.LabelTagBean, ItemTemplateBinding>(context!!, layoutId) {

    override fun onBindItem(
        binding: ItemTemplateBinding,
        item: LabelTemplateResponse.Data.LabelTagBean,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.data = item

    }
}
