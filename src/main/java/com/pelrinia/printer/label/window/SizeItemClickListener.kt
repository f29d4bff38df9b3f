package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse

class SizeItemClickListener(val sizePopupView: SizePopupView) : OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        item as SizeResponse.SizeData
        // Tapping an entry that is already selected does nothing and leaves the popup open.
        if (!item.isSelect) {
            // This clears every flag, then marks the tapped entry as selected.
            for (sizeData in sizePopupView.list) {
                sizeData.isSelect = false
            }
            item.isSelect = true
            // The listener gets the tapped position, the size as width x height and the entry
            sizePopupView.iSizePopupView?.onSelect(position, "${item.width}x${item.height}", item)
            sizePopupView.dismiss()
        }
    }
}
