/*
 * Click handler for a material grid item: it logs an analytics event chosen by printer model, then
 * opens the graphic preview for that item.
 */
package com.pelrinia.printer.material.ui

import com.bumptech.glide.PrinterUtil
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.PrinterModelUtils

class MaterialMainItemClickListener(private val fragment: MaterialMainFragment) : OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        // Smart cast: any other item type throws ClassCastException here.
        item as CategoryPageResponse.Data.CategoryPageBean
        // D20 and D21 share the d20 event, and every other model, including a null one, logs the
        // d80 event.
        if (PrinterModelUtils.model == "D20"|| PrinterModelUtils.model == "D21") {
            PrinterUtil.logEventWithParams("nada_graphic2_click_d20", mapOf(
                "graphic_id" to item.goodsId,
                "graphic_url" to item.place
            ))
        } else {
            PrinterUtil.logEventWithParams("nada_graphic2_click_d80", mapOf(
                "graphic_id" to item.goodsId,
                "graphic_url" to item.place
            ))
        }


        GraphicPreviewActivity.start(fragment.requireContext(),
            item.goodsId,
            item.place)
    }
}
