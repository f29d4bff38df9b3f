package com.pelrinia.printer.label.window

import com.google.zxing.BarcodeFormat

/** The scan-result popup's answer: the scanned text and its code format. */
interface OnCodeConfirmListener {
    fun onConfirm(content: String, format: BarcodeFormat?)
}
