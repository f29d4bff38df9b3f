/*
 * Binds each sticker category entry by assigning it to the row binding's data variable, leaving
 * row creation and the item list to BaseDataBindingAdapter with the layout id given to the
 * constructor.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemStickerBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class DiyStickerAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean,ItemStickerBinding>(context,layout){

    override fun onBindItem(
        dataBind: ItemStickerBinding,
        data: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder?
    ) {
        dataBind.data = data
    }
}
