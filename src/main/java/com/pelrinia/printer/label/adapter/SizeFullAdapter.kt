/*
 * Binds a label template into its item and fills the cover image. An empty imgUrl shows the
 * built-in cover. Any other URL is loaded through Glide, which shows the default icon while
 * loading and if the load fails.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemSizeFullBinding
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

class SizeFullAdapter (context: Context,
                       @LayoutRes layoutRes: Int,
) : BaseDataBindingAdapter<LabelTemplateResponse.Data.LabelTagBean, ItemSizeFullBinding>(
    context,
    layoutRes
) {
    public override fun onBindItem(
        binding: ItemSizeFullBinding,
        item: LabelTemplateResponse.Data.LabelTagBean,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.setData(item)
        item.let {
            binding.ivPager.apply {
                // Only an exact empty string picks the built-in cover.
                if (it.imgUrl == "") {
                    setImageResource(R.mipmap.icon_temp_cover)
                } else {
                    Glide.with(MyApp.instance)
                    .load(it.imgUrl)
                        .dontAnimate()
                        .placeholder(R.mipmap.icon_default)
                        .error(R.mipmap.icon_default)
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .into(binding.ivPager)
                }
            }
        }
    }
}
