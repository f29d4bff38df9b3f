/*
 * Binds a size option. A width of 0 shows the custom-size label, and any other width shows "WxH".
 * Selected items get the theme text colour and background, and others get the gray style.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateSpecificationBinding
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.setTextColorRes

class SpecificationAdapter(context: Context, @LayoutRes layoutRes:Int) :
    BaseDataBindingAdapter<SizeResponse.SizeData, ItemTemplateSpecificationBinding>(context, layoutRes) {
    override fun onBindItem(binding: ItemTemplateSpecificationBinding, item: SizeResponse.SizeData, holder: RecyclerView.ViewHolder?) {
        binding.setData(item)
        // Only width is checked, so width 0 with height 30 still shows the custom label.
        if(item.width==0){
            binding.tvSize.apply {
                text=mContext.getString(R.string.tv_custom_size)
            }
        }else{
            binding.tvSize.apply {
                // No unit is added. For example, width 40 and height 30 shows "40x30".
                text="${item.width}x${item.height}"
            }
        }
        // Both branches set the text colour and the background, so a recycled view never keeps the
        // previous selection style.
        if(item.isSelect){
            binding.tvSize.apply {
                setTextColorRes(R.color.theme)
            }
            binding.tvSize.setBackgroundResource(R.drawable.bg_temp_theme_size)
        }else{
            binding.tvSize.apply {
                setTextColorRes(R.color.color_4D4D4D)
            }
            binding.tvSize.setBackgroundResource(R.drawable.bg_temp_gray_size)
        }
    }
}
