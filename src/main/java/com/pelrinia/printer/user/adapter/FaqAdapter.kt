/*
 * Binds FAQ entries into list rows and, for each entry, shows or hides the answer text and
 * switches the arrow icon according to the entry's isSelect flag.
 */
package com.pelrinia.printer.user.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemFaqBinding
import com.pelrinia.printer.user.bean.FaqItem
import com.pelrinia.printer.util.ViewUtils

class FaqAdapter protected constructor(context: Context) : BaseDataBindingAdapter<FaqItem, ItemFaqBinding>(context, 0) {
    /**
     * Both branches set the answer visibility and the arrow icon, so a recycled row never keeps
     * the expanded state of the entry it showed before.
     */
    override fun onBindItem(binding: ItemFaqBinding, item: FaqItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        // Expanded entries show their answer and an "up" arrow
        if (item.isSelect) {
            ViewUtils.setVisibility(binding.tvFaqContent, View.VISIBLE)
            binding.ivFaq.setImageResource(R.drawable.ic_user_up)
        } else {
            // Collapsed entries use GONE rather than INVISIBLE, so the hidden answer takes no
            // space in the row.
            ViewUtils.setVisibility(binding.tvFaqContent, View.GONE)
            binding.ivFaq.setImageResource(R.drawable.ic_user_down)
        }

    }
}
