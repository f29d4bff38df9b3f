/*
 * Binds each ShutdownItem into its row and switches the select icon between the ticked and the
 * plain image according to the item's isSelect flag. One of the two images is set on every bind,
 * so a recycled row never keeps the previous item's icon. The context must be non-null.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemShutdownBinding
import com.pelrinia.printer.diy.bean.ShutdownItem

class ShutdownAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<ShutdownItem, ItemShutdownBinding>(context!!, layoutId) {

    override fun onBindItem(binding: ItemShutdownBinding, item: ShutdownItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        if (item.isSelect) {
            binding.ivSelect.setImageResource(R.mipmap.select_ic_yes)
        } else {
            binding.ivSelect.setImageResource(R.mipmap.select_ic)
        }

    }
}
