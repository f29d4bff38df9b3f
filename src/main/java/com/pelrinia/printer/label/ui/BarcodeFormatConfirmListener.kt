/*
 * Turns confirmed scan content into a label element on LabelActivity, choosing a barcode, a 2D
 * code or plain text. The branch is picked by the format given to the constructor, but the element
 * is built with the confirmed barcodeFormat. A null confirmed format always falls back to a text
 * element.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.R
import com.pelrinia.printer.label.window.OnCodeConfirmListener

class BarcodeFormatConfirmListener(
    private val format: BarcodeFormat, private val activity: LabelActivity
) : OnCodeConfirmListener {
    override fun onConfirm(content: String, barcodeFormat: BarcodeFormat?) {
        barcodeFormat?.let {
            val justNumbers = listOf(
                BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODABAR,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E
            )
            val qrCodes = listOf(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.PDF_417,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.AZTEC
            )
            // Example: a constructor format of EAN_13 sets the barcode hint and adds a barcode
            // element, while a format in neither list, such as MAXICODE, adds text.
            if (justNumbers.contains(format)) {
                activity.states.hintText.set(activity.getString(R.string.ls_code_hint1))
                activity.addBarcodeElement(content, barcodeFormat)
            } else if (qrCodes.contains(format)) {
                activity.states.hintText.set(activity.getString(R.string.label_format_hint))
                activity.addQrCodeElement(content, barcodeFormat)
            } else {
                activity.addTextElement(content)
            }
        } ?: let {
            activity.addTextElement(content)
        }
    }
}
