/*
 * Handles a barcode format pick on LabelActivity by checking the current barcode text against the
 * chosen format. Valid text is redrawn in CodeContentView, or in QrCodeContentView for the 2D
 * formats, and the format is stored. Invalid text opens the code input popup, which is prefilled
 * only for CODABAR. For EAN and UPC formats, the text-position radio buttons are locked to bottom.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.window.FormatClickListener

class LabelFormatClickListener(
    private val activity: LabelActivity,
    private val formats: Array<BarcodeFormat>
) : FormatClickListener {
    override fun formatClick(index: Int) {
        val content = activity.states.barcodeText.get() ?: ""
        var isMatched = false
        var isCheckJustNumber = true
        var isTextHidden = false
        var reEditContent: String? = null
        when (formats[index]) {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39 -> {
                isMatched = content.matches(Regex("^[a-zA-Z0-9\$/%+.\\-]+\$"))
            }

            BarcodeFormat.CODABAR -> {
                // CODABAR needs a start and a stop letter from A to D, and a match also posts a
                // LabelRefreshRunnable with mode 4 to labelView.
                isMatched = content.matches(Regex("^[A-D][0-9\$/+.\\-]*[A-D]\$"))
                if (isMatched) {
                    val mCommand = LabelRefreshRunnable(activity, 4)
                    activity.labelView.post(mCommand)
                } else {
                    // On a mismatch the text is wrapped in A characters as the popup's suggestion,
                    // so "123" becomes "A123A" and a null text gives "A123456A".
                    val barcodeText = activity.states.barcodeText.get() ?: "123456"
                    reEditContent = "A$barcodeText" + "A"
                }
            }

            BarcodeFormat.EAN_8 -> {
                isTextHidden = true
                // Exactly seven digits are required, so "123456" fails and opens the popup with no
                // prefill, while "1234567" passes.
                isMatched = content.matches(Regex("^\\d{7}\$"))
            }

            BarcodeFormat.EAN_13 -> {
                isTextHidden = true
                isMatched = content.matches(Regex("^\\d{12}\$"))
            }

            BarcodeFormat.UPC_A -> {
                isTextHidden = true
                isMatched = content.matches(Regex("^\\d{11}\$"))
            }

            BarcodeFormat.UPC_E -> {
                isTextHidden = true
                isMatched = content.matches(Regex("^[01]\\d{6}\$"))
            }

            BarcodeFormat.QR_CODE, BarcodeFormat.PDF_417, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC -> {
                isTextHidden = false
                isCheckJustNumber = false
                isMatched = true
            }

            else -> {
                // Any other format is never matched, so it always opens the popup with no prefill.
                reEditContent = null
            }
        }
        if (isMatched) {
            if (isCheckJustNumber) {
                CodeContentView.updateBarcodeText(content, formats[index])
            } else {
                QrCodeContentView.updateBarcodeText(content, formats[index])
            }
            activity.states.barcodeFormat.set(formats[index])
        } else {
            activity.showInputCodePopup(reEditContent, formats[index])
        }
        activity.mBinding.apply {
            // EAN/UPC 条码文字固定在下方
            if (isTextHidden) {
                rbBarcodeBottomText.isChecked = true
                rbBarcodeNoneText.isEnabled = false
                rbBarcodeTopText.isEnabled = false
            } else {
                rbBarcodeNoneText.isEnabled = true
                rbBarcodeTopText.isEnabled = true
            }
        }
    }
}
