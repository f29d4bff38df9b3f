/*
 * Handles a tap on a sticker item: logs an analytics event with the goods id and place URL, then
 * asks the fragment's editor to add that sticker.
 */
package com.pelrinia.printer.diy.ui

import android.util.Log
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class DiyStickerItemClickListener(
    private val fragment: DiyStickerFragment
) : OnBindingItemClickListener {
    override fun onItemClick(item: Any?, position: Int) {
        // The unchecked cast throws ClassCastException if the adapter passes another type or null.
        val beans = item as CategoryPageResponse.Data.CategoryPageBean
        Log.i("DiyStickerFragment", "item =${beans.goodsId} position=$position")
        val d20IconId = beans.goodsId
        val d20IconUrl = beans.place
        val matePairs = mapOf(
            Pair("icon_id", d20IconId),
            Pair("icon_url", d20IconUrl)
        )
        com.bumptech.glide.PrinterUtil.logEventWithParams("nada_icon2_click_d20", matePairs)
        // 处理点击事件
        fragment.editor.addSticker(beans.goodsId.toLong(), beans.place)
    }
}
