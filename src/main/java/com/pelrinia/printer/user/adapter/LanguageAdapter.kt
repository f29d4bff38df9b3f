/*
 * Binds language choices into list rows and shows the selection mark only on the entry whose
 * isSelect flag is true.
 */
package com.pelrinia.printer.user.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLanguageBinding
import com.pelrinia.printer.user.bean.LanguageItem
import com.pelrinia.printer.util.ViewUtils

class LanguageAdapter(mContext: Context, layoutRes: Int) :
    BaseDataBindingAdapter<LanguageItem, ItemLanguageBinding>(mContext, layoutRes) {
    override fun onBindItem(binding: ItemLanguageBinding, item: LanguageItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        // The else branch is needed because rows are recycled, and a reused row could otherwise
        // keep a mark it showed earlier.
        if (item.isSelect) {
            ViewUtils.setVisibility(binding.ivSelect, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(binding.ivSelect, View.GONE)
        }

    }
}
