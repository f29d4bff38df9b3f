/*
 * editLabel shows a centered LabelEditPopupView for the item. The popup's menu actions go to a
 * PrintMainLabelMenuListener bound to the same fragment and item. labelSelectClick does nothing.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.adapter.LabelEditListener
import com.pelrinia.printer.label.window.LabelEditPopupView
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.PopupUtils

class PrintMainLabelActionListener(private val fragment: PrintMainFragment) :
    LabelEditListener {
    override fun editLabel(item: CategoryPageResponse.Data.CategoryPageBean) {
        val context = fragment.requireContext()
        PopupUtils.showCenterPopup(LabelEditPopupView(context).apply {
            viewAttribute = item
            iLabelEditPopupView = PrintMainLabelMenuListener(fragment, item)
        })
    }

    override fun labelSelectClick() {

    }
}
