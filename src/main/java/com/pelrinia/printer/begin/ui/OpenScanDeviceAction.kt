/*
 * Adapts TutorialFragment.openScanDevice to an ActionCallback, so invoking it launches the
 * scan-device screen.
 */
package com.pelrinia.printer.begin.ui

import app.callback.ActionCallback

internal class OpenScanDeviceAction(
    private val fragment: TutorialFragment
) : ActionCallback {
    override fun invoke(): Any = fragment.openScanDevice()
}
