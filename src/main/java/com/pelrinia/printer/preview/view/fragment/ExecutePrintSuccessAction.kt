/*
 * After a multi-page print is sent, marks the state as printing, moves the progress popup to the
 * current printPage and calls onPrintComplete.
 */
package com.pelrinia.printer.preview.view.fragment

/**
 * 多页打印下发后的回调
 */
class ExecutePrintSuccessAction(private val fragment: PrintPreviewFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            mPrintVM.state.isPrinting = true
            progressPopup().updateProgress(printPage, true)
            onPrintComplete?.invoke()
        }
    }
}
