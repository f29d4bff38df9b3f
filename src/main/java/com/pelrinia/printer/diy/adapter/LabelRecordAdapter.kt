/*
 * Binds label records into rows that show the record's createTime formatted by ViewUtils, with no
 * selection mode. The More icon's click goes to a TargetExtraClickDispatcher with code 11, this
 * adapter and the record, a new listener on each bind so it always carries the record now shown.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.diy.panel.TargetExtraClickDispatcher
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelRecordBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.ViewUtils

class LabelRecordAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean,ItemLabelRecordBinding>(context,layout) {
    var moreListener: LabelEditListener? = null

    override fun onBindItem(
        dataBind: ItemLabelRecordBinding, pageBean: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder?
    ) {
        dataBind.data = pageBean
        val ms = pageBean.createTime
        val date = ViewUtils.formatDateTime(ms)
        dataBind.tvTime.text = date

        dataBind.ivMore.setOnClickListener(TargetExtraClickDispatcher(11,this,pageBean))
    }
}
