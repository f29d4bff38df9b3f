/*
 * Binds each PrintDetailsItem into its data-bound row and shows the right arrow only when the
 * item's moreIconVisible flag is set, hiding it with GONE otherwise. The context must not be null,
 * since it is passed on with !!.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemPrintDetailsBinding
import com.pelrinia.printer.diy.bean.PrintDetailsItem

class PrintDetailsAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<PrintDetailsItem, ItemPrintDetailsBinding>(context!!, layoutId) {

    override fun onBindItem(binding: ItemPrintDetailsBinding, item: PrintDetailsItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        binding.ivArrowRight.visibility = if (item.moreIconVisible) View.VISIBLE else View.GONE


    }
}
