/*
 * When invoked, opens device scanning on the print preview activity.
 */
package com.pelrinia.printer.label.ui

import app.callback.ActionCallback

class PermissionRequestCallback(private val activity: LabelPrintPreviewActivity) : ActionCallback {
    override fun invoke() = activity.openScanDevice()
}
