/*
 * A ConfirmCallback whose confirm and cancel both do nothing.
 */
package com.pelrinia.printer.user.ui

import com.pelrinia.printer.util.ConfirmCallback

class SettingPopupListener : ConfirmCallback {
    override fun confirm() {}

    override fun cancel() {}
}
