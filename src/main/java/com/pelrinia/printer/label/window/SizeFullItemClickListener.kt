package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnItemClickListener2
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

class SizeFullItemClickListener(
    val sizeFullPopupView: SizeFullPopupView
) : OnItemClickListener2 {
    override fun onItemClick(item: Any, position: Int) {
        // Any item that is not a LabelTagBean throws ClassCastException here. The listener runs
        // before dismiss.
        item as LabelTemplateResponse.Data.LabelTagBean
        sizeFullPopupView.iSizeFullPopupView?.apply {
            sizeFullClick(item, position)
        }
        sizeFullPopupView.dismiss()
    }
}
