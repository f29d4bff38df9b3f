/*
 * Keeps the details page's disconnect button in step with printer connection events and records
 * the printer serial on every connect. Connection failures are ignored.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.mvvm.data.RecordSnRepository
import callback.ConnectedStateListener
import app.locator.PrinterInstanceHolder

class PrintDetailsConnectionListener(val fragment: PrintDetailsFragment) :
    ConnectedStateListener {
    override fun onConnected(name: String, mac: String) {
        RecordSnRepository.recordPrinterSn(fragment.requireContext())
        // The button is enabled only when the connected mac matches this page's mac and the holder
        // still reports a live connection.
        val targetMac = fragment.mStates.mac.get()
        fragment.mBinding?.tvDisconnect?.isEnabled =
            mac == targetMac && PrinterInstanceHolder.getInstance()
                .isConnected
    }

    override fun onDisconnected() {
        fragment.mBinding?.tvDisconnect?.isEnabled = false
    }

    override fun onConnectFailed() {}
}
