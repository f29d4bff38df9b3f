/*
 * Applies a confirmed code edit on LabelActivity by storing the text and format in the activity
 * states and updating QrCodeContentView. No label refresh is posted.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.window.BarcodeConfirmCallback

class LabelQrConfirmListener(private val activity: LabelActivity) : BarcodeConfirmCallback {
    override fun onConfirm(content: String, barcodeFormat: BarcodeFormat) {
        activity.states.barcodeText.set(content)
        activity.states.barcodeFormat.set(barcodeFormat)
        QrCodeContentView.updateBarcodeText(content, barcodeFormat)
    }
}
