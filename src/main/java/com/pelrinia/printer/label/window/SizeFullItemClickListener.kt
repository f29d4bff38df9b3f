/*
 * Handles a tap in the size list: it casts the item to LabelTagBean, forwards it with its position
 * to the popup's listener, then dismisses the popup.
 */
package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

class SizeFullItemClickListener(
    val sizeFullPopupView: SizeFullPopupView
) : OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        // An item of any other type throws a ClassCastException here.
        item as LabelTemplateResponse.Data.LabelTagBean
        sizeFullPopupView.iSizeFullPopupView?.apply {
            sizeFullClick(item, position)
        }
        sizeFullPopupView.dismiss()
    }
}
