/*
 * Routes a popup button click: action 0 calls confirm, any other value calls cancel on the popup's
 * listener if one is set, and both then dismiss the popup.
 */
package com.pelrinia.printer.util

import android.view.View

class CommonPopupClickListener(
    private val popupView: CommonPopupView,
    private val action: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        popupView.run {
            when(action) {
                0 -> {
                    iCommonPopupView?.confirm()
                    dismiss()
                }

                else -> {
                    iCommonPopupView?.cancel()
                    dismiss()
                }
            }
        }
    }
}
