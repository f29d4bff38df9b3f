/*
 * Shows date operation choices as a list and highlights the selected entry. The adapter only reads
 * each DateOperateBean's isSelect flag, so whoever changes that flag must also refresh the
 * affected rows.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemDateOperateBinding
import com.pelrinia.printer.label.bean.DateOperateBean
import com.pelrinia.printer.util.ViewUtils

class DateOperateAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<DateOperateBean, ItemDateOperateBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemDateOperateBinding, item: DateOperateBean, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        // Background and text color are both set in each branch, so a reused row always matches
        // the current item's state.
        if (item.isSelect) {
            binding.tvDateOperate.setBackgroundResource(R.color.color_1DA1F2)
            ViewUtils.setTextColorRes(R.color.color_00C5D0, binding.tvDateOperate)
        } else {
            binding.tvDateOperate.setBackgroundResource(R.color.date_operate_bg)
            ViewUtils.setTextColorRes(R.color.color_353538, binding.tvDateOperate)
        }
    }

}
