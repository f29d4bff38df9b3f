package com.pelrinia.printer.tattoo.view.activity

import com.brabenia.common.util.showToast

internal class TattooDownloadSuccessAction(private val activity: TattooMaterialPreviewActivity) : () -> Unit {
    override fun invoke() {
        showToast()

    }
    private fun  showToast() {
        with(activity) {
            // The string is resolved through the activity, which supplies the Context that
            // getString needs.
            getString(2132017892) .showToast()
        }
    }
}
