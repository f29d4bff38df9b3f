/*
 * Turns a tap on a details row into either a bottom shutdown-time picker or navigation to firmware
 * detection. The page's mac state and the global printer holder decide whether the tap does
 * anything.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.diy.bean.PrintDetailsItem
import com.pelrinia.printer.diy.window.ShutdownTimePopupView
import com.pelrinia.printer.util.PopupUtils
import app.locator.PrinterInstanceHolder
import shutdowncallback.ShutdownTimeCallback

/**
 * Handles taps on the printer details list; only rows 1 and 3 react, and both do nothing unless
 * this page's printer is the one connected.
 */
class PrintDetailsItemClick(private val fragment: PrintDetailsFragment) : OnBindingItemClickListener {

    override fun onItemClick(any: Any, position: Int) {
        val item = any as PrintDetailsItem
        val mac = fragment.mStates.mac.get()
        // When printerInfo is null, the safe call yields null, and Kotlin's nullable equals then
        // matches only a null mac.
        val isConnected = PrinterInstanceHolder.getInstance().printerInfo?.mac.equals(mac) && PrinterInstanceHolder.getInstance().isConnected
        when (position) {
            1 -> {
                if (isConnected) {
                    val popupView = ShutdownTimePopupView(fragment.requireContext()).apply {
                        // Power-off hours to the popup's option index
                        val onPosition = when (item.powerOffTime) {
                            1 -> 0
                            3 -> 1
                            6 -> 2
                            12 -> 3
                            24 -> 4
                            48 -> 5
                            96 -> 6
                            else -> 7
                        }
                        this.position = onPosition
                        // Inside apply, the unqualified position resolves to the click parameter,
                        // which is 1 here, and not to the popup's index. Local names take
                        // precedence over members of the receiver.
                        iShutdownTimePopupView = ShutdownTimeCallback(fragment, position)
                    }
                    PopupUtils.showBottomPopupSimple(popupView, false)
                }
            }
            3 -> {
                if (isConnected) {
                    // Navigation happens only while printDetails is the current destination. A
                    // quick second tap after the page has already navigated away is therefore
                    // ignored and does not navigate again.
                    if (fragment.nav().currentDestination?.id == R.id.printDetails) {
                        val bundle = Bundle().apply {
                            // The row's content text is passed on as the firmware version.
                            putString("FIRMWARE_VERSION", item.content)
                        }
                        fragment.nav().navigate(R.id.action_printDetails_to_firmwareDetectionFragment, bundle)
                    }
                }
            }
        }
    }
}
