/*
 * Shows one tool per row, where the item is a drawable resource id. The id becomes the icon, and
 * toolWord turns it into the label string, so the icons passed in (as LabelOperateBannerAdapter
 * does per page) must match the drawables listed there.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.widget.TextView
import com.pelrinia.printer.R
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemOperateBinding

class OperateItemAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<Int, ItemOperateBinding>(context, layoutResId) {

    override fun onBindItem(binding: ItemOperateBinding, item: Int, holder: RecyclerView.ViewHolder?) {
        binding.data = item
        binding.ivLabelBanner.setImageResource(item)
        // The tool's word under its icon (the item is the icon alone)
        binding.root.findViewById<TextView>(R.id.tv_label_banner_word)?.setText(toolWord(item))
    }

    /**
     * Compares the icon id with each known drawable; for example, tv_act_label_font gives
     * R.string.text, and any icon not listed falls back to R.string.tool_line.
     */
    private fun toolWord(icon: Int): Int = when (icon) {
        R.drawable.tv_act_label_font -> R.string.text
        R.drawable.tv_act_tool_code_img -> R.string.tool_sticker
        R.drawable.tv_act_label_frame -> R.string.tool_frame
        R.drawable.tv_act_label_image -> R.string.tool_picture
        R.drawable.tv_act_label_square -> R.string.tool_shape
        R.drawable.tv_act_label_qrcode -> R.string.qr_code_element2
        R.drawable.tv_act_label_datetime -> R.string.label_date
        R.drawable.tv_act_label_barcode -> R.string.barcode_element
        R.drawable.tv_act_label_excel -> R.string.tool_excel
        R.drawable.tv_act_label_list -> R.string.order_select_scan_photo
        else -> R.string.tool_line
    }

}
