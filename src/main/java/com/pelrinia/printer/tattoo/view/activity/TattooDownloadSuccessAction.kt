/*
 * When invoked, it shows the download-success string as a toast, reading the string through the
 * preview activity's resources.
 */
package com.pelrinia.printer.tattoo.view.activity

import com.pelrinia.printer.R
import com.brabenia.common.util.showToast

internal class TattooDownloadSuccessAction(private val activity: TattooMaterialPreviewActivity) : () -> Unit {
    override fun invoke() {
        showToast()

    }
    private fun  showToast() {
        with(activity) {
            getString(R.string.tattoo_download_success) .showToast()
        }
    }
}
