/*
 * Clears the label view's selection, then passes SaveFileAction(labelActivity, true) to
 * PrinterUtils.ioThread.
 */
package com.pelrinia.printer.label.ui

import app.callback.ActionCallback
import com.pelrinia.printer.util.PrinterUtils

class HandleBackAction(private val labelActivity: LabelActivity) : ActionCallback {
    override fun invoke() {
        labelActivity.mLabelView.clearSelection(null)
        PrinterUtils.ioThread(SaveFileAction(labelActivity, true))
    }

}
