package com.pelrinia.printer.begin.ui

/**
 * Passes the link click on to the fragment, which opens ScanDeviceActivity through its result
 * launcher.
 */
internal class TutorialClickProxyStartLinkClick2(
    private val fragment: TutorialFragment
) : () -> Unit {
    override fun invoke() = fragment.openScanDevice()
}
