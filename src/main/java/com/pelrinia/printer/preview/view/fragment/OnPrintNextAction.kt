/*
 * Moves the progress popup to the current printPage without touching the printing flag.
 */
package com.pelrinia.printer.preview.view.fragment

/**
 * 多页打印下一页回调
 */
class OnPrintNextAction(private val fragment: PrintPreviewFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            progressPopup().updateProgress(printPage, true)
        }
    }
}
