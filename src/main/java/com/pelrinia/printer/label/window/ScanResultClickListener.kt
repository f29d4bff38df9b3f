/*
 * Switches the scan result popup between text, barcode and QR code output. Each of these actions
 * sets resultType and whether confirm is enabled, then calls updateResultType, and any other
 * action dismisses the popup.
 */
package com.pelrinia.printer.label.window

import android.view.View

class ScanResultClickListener(private val popupView: ScanResultPopupView, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_TEXT -> popupView.apply {
                binding.btnConfirm.isEnabled = true
                resultType = ScanResultPopupView.ResultType.TEXT
                updateResultType()
            }

            ACTION_BARCODE -> popupView.apply {
                // For barcode, confirm is enabled only when resultText is non-empty and made only
                // of letters, digits and $ / % + . -, so "AB-12" passes and "AB 12" does not.
                binding.btnConfirm.isEnabled = resultText.matches(Regex("^[a-zA-Z0-9\$/%+.\\-]+$"))
                resultType = ScanResultPopupView.ResultType.BARCODE
                updateResultType()
            }

            ACTION_QRCODE -> popupView.apply {
                binding.btnConfirm.isEnabled = true
                resultType = ScanResultPopupView.ResultType.QRCODE
                updateResultType()
            }

            else -> popupView.dismiss()
        }
    }

    companion object {
        const val ACTION_TEXT = 0
        const val ACTION_BARCODE = 1
        const val ACTION_QRCODE = 2
    }
}
