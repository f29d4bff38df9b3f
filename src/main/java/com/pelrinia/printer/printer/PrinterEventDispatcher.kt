/*
 * Sends a printer event to the foreground activity's handlers in a fixed order and stops at the
 * first handler that returns true. The handlers are the activity's listener fragments, then the
 * activity, then FirmwareUpgradeManager for connect events, and PrinterEventHintManager last.
 * Delivery is queued on the main dispatcher.
 */
package com.pelrinia.printer.printer

import android.app.Activity
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.callback.ActionCallback
import com.pelrinia.printer.print.manager.FirmwareUpgradeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

object PrinterEventDispatcher {
    /**
     * A weak reference, written by CurrentActivityTracker, so that a finished activity can still
     * be garbage collected.
     */
    var currentActivity: WeakReference<Activity>? = null

    @MainThread
    @JvmStatic
    fun dispatchPrinterEvent(event: PrinterEvent) {
        // With no live activity the event is dropped, and no listener sees it, not even the hint
        // manager.
        val currentActivity = currentActivity?.get() ?: return
        val listeners = mutableListOf<PrinterEventListener>()
        if (currentActivity is FragmentActivity) {
            val fragments = currentActivity.supportFragmentManager.fragments
            fragments.filterIsInstance<PrinterEventListener>()
                .sortedWith { _, _ -> -1 }
                .let { listeners.addAll(it) }
        }
        if (currentActivity is PrinterEventListener) {
            listeners.add(currentActivity)
        }
        if (event is ConnectEvent) {
            // The providers read the weak reference each time they are called, so they follow
            // later activity changes instead of holding this activity.
            FirmwareUpgradeManager.upgradeCallback = ActionCallback { this.currentActivity?.get() }
            listeners.add(FirmwareUpgradeManager)
        }
        PrinterEventHintManager.contextProvider = { this.currentActivity?.get() }
        listeners.add(PrinterEventHintManager)
        ((currentActivity as? AppCompatActivity)?.lifecycleScope ?: GlobalScope)
            .launch(Dispatchers.Main) {
                for (listener in listeners) {
                    if (listener.onPrinterEvent(event)) {
                        break
                    }
                }
            }
    }
}
