/*
 * Asks the server whether the connected printer's firmware needs an upgrade, and reacts to printer
 * connection changes. firmwareUpgradeIfNeed builds a request from the printer's model, serial
 * number and paper width index. It hands the reply to FirmwareUpgradeCheckCallback along with the
 * current firmware version. As a printer event listener, it dismisses the popup and any pending
 * loading indicator on disconnect. On connect, it schedules FirmwareUpgradeTask when the stored
 * prompt time is old enough. popupRef and upgradePending are read here but not assigned.
 */
package com.pelrinia.printer.print.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.callback.ActionCallback
import app.locator.Printer
import com.pelrinia.printer.diy.window.FirmwareUpgradePopupView
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.printer.ConnectEvent
import com.pelrinia.printer.printer.PrinterEvent
import com.pelrinia.printer.printer.PrinterEventListener
import com.pelrinia.printer.retrofit.bean.request.FirmwareUpgradeRequest
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import java.lang.ref.WeakReference
import prefs.PrefsHolder

object FirmwareUpgradeManager : PrinterEventListener {
    /**
     * Held weakly so the singleton does not keep the listener reachable; get() may return null
     * after collection.
     */
    var firmwareCallbackRef: WeakReference<UpgradeListener>? = null
    var upgradeCallback: ActionCallback? = null
    var popupRef: WeakReference<FirmwareUpgradePopupView>? = null
    var upgradePending = false

    fun firmwareUpgradeIfNeed(context: Context, listener: UpgradeListener) {
        // Set before the null check, so the listener is replaced even when no printer info exists
        // and no request is sent.
        firmwareCallbackRef = WeakReference(listener)

        val printerInfo = (Printer.getInstance() as PrinterManagerImpl).printerInfo ?: return
        val model: String = printerInfo.model ?: ""
        val serialNumber: String = printerInfo.serialNumber ?: ""
        val params = FirmwareUpgradeRequest(
            PrinterModelUtils.paperWidthIndex,
                    1,
            model,
            serialNumber
        )
        PrintRequester().firmwareUpgrade(params, FirmwareUpgradeCheckCallback(printerInfo.firmwareVersion ?: "", context))
    }

    override fun onPrinterEvent(event: PrinterEvent): Boolean {
        when (event) {
            is ConnectEvent -> {
                when (event.isConnected) {
                    false -> {
                        popupRef?.get()?.dismiss()
                        // The loading popup closes only when an upgrade was pending; clearing the
                        // flag makes later disconnects skip it.
                        if (upgradePending) {
                            PopupUtils.dismissLoadingPopup()
                            upgradePending = false
                        }
                    }
                    else -> {
                        val sp = PrefsHolder.mSp
                        val recentTime = sp.getLong("USER_FIRMWARE_UPGRADE_TIME", -1)
                        val currentTime = System.currentTimeMillis()
                        // Prompt again when no time is stored or the last prompt is older than a week
                        val isWeek = recentTime == 0L || currentTime - recentTime > 7 * 24 * 60 * 60 * 1000
                        if (isWeek) {
                            // Runs half a second later on the main thread, whichever thread
                            // delivered the event.
                            Handler(Looper.getMainLooper()).postDelayed(FirmwareUpgradeTask(), 500)
                        }
                    }
                }
            }
            else -> {
                return false
            }
        }
        // Every event returns false, handled or not.
        return false
    }

}
