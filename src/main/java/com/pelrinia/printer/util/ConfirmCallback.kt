package com.pelrinia.printer.util

/** The two answers of a confirm popup (CommonPopupView). */
interface ConfirmCallback {
    fun confirm()

    fun cancel()
}
