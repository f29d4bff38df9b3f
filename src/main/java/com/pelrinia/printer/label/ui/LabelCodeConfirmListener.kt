/*
 * Applies a confirmed barcode edit on LabelActivity. It stores the text and format in the activity
 * states, updates CodeContentView, then queues a LabelRefreshRunnable with mode 5 on labelView.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.window.BarcodeConfirmListener

class LabelCodeConfirmListener(private val activity: LabelActivity) : BarcodeConfirmListener {
    override fun onConfirm(content: String, barcodeFormat: BarcodeFormat) {
        activity.states.barcodeText.set(content)
        activity.states.barcodeFormat.set(barcodeFormat)
        CodeContentView.updateBarcodeText(content, barcodeFormat)
        // 执行更新
        val labelRefreshCommand =
            LabelRefreshRunnable(activity, 5)
        // Posting makes the refresh run after the current UI pass rather than immediately.
        activity.labelView.post(labelRefreshCommand)
    }
}
