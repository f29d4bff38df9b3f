/*
 * Handles the ruler screen's clicks. Back pops the navigation stack, and preview opens the print
 * preview over the binding root. The ruler input popup starts with the current unit, and a
 * RulerContentHandler writes the edited value back to it.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.window.RulerInputPopupView
import com.pelrinia.printer.util.PopupUtils
import app.binding.BaseClickProxy

class RulerToolClickHandler(val fragment: RulerToolFragment) : BaseClickProxy() {

    override fun backClick() {
        fragment.nav().popBackStack()
    }

    override fun previewClick() {
        fragment.printPreviewFragment.showPreview(fragment.mBinding!!.root, false, false, 7, null)
    }

    fun onRulerInputShow() = PopupUtils.showBottomPopup(RulerInputPopupView(fragment.requireContext()).apply {
        // A null unit becomes an empty string for the popup's starting text.
        rulerText = fragment.mStates.unit.get().orEmpty()
        iRulerInputPopupView = RulerContentHandler(fragment)
    })
}
