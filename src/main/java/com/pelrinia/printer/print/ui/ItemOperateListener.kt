package com.pelrinia.printer.print.ui

import com.pelrinia.printer.util.ConfirmCallback

class ItemOperateListener(private val activity: PictureActivity) : ConfirmCallback {
    override fun confirm() {
        activity.finish()
    }

    override fun cancel() {}
}
