/*
 * Wraps an optional start callback; invoking does nothing when it is null.
 */
package com.pelrinia.printer.util

class PrintStartAction(private val startCallback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        runStart()
    }

    private fun runStart() {
        startCallback?.invoke()
    }
}
