package com.pelrinia.printer.label.ui

import app.callback2.ActionCallback

class PermissionRequestCallback(private val activity: LabelPrintPreviewActivity) : ActionCallback {
    override fun invoke() = activity.openScanDevice()
}
