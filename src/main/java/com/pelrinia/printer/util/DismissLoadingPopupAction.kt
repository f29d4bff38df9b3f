/*
 * Dismisses the shared PopupUtils loading popup, if any, then clears the reference.
 */
package com.pelrinia.printer.util

object DismissLoadingPopupAction : () -> Unit {
    override fun invoke() {
        dismissPopup()
    }

    private fun dismissPopup() {
        PopupUtils.loadingPopup?.dismiss()
        PopupUtils.loadingPopup = null
    }

}
