/*
 * Turns printer events and printer status into hints for the user. Disconnects and print results
 * become short toasts, overheating and low power become centered popups, and head, cover and heat
 * faults become a single tracked status popup. onPrinterEvent gets its context from
 * contextProvider, which PrinterEventDispatcher sets before each dispatch; with no context nothing
 * is shown. The tracked popup is held weakly and is dismissed by a new status popup, by a
 * disconnect, or by a clean status check.
 */
package com.pelrinia.printer.printer

import android.content.Context
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils
import app.locator.Printer
import java.lang.ref.WeakReference

object PrinterEventHintManager : PrinterEventListener {

    var contextProvider: (() -> Context?)? = null

    @MainThread
    override fun onPrinterEvent(event: PrinterEvent): Boolean {
        // This holds a string resource for the toast, or null when the branch showed a popup or
        // nothing.
        val toHintContent =
            if (event is ConnectEvent) {
                if (!event.isConnected) {
                    // A disconnect closes the tracked status popup before it picks the disconnect
                    // toast.
                    hintPopupView?.get()?.dismiss()
                    R.string.printer_hint_printer_disconnect
                } else {
                    null
                }
            } else if (event is CoverEvent || event is PaperEvent || event is TempEvent) {
                // Only an overheating TempEvent shows a popup here; cover and paper events produce
                // no hint. These popups are not stored in hintPopupView, so nothing here dismisses
                // them later.
                if (event is TempEvent && event.isOverheat) {
                    val context = contextProvider?.invoke()
                    if (null != context) {
                        val popupView = CommonPopupView(context)
                        popupView.popupContent = context.getString(R.string.printer_hint_head_hot)
                        PopupUtils.showCenterPopup(popupView)
                    }
                }
                null
            } else if (event is PowerEvent) {
                if (event.isWarning) {
                    val context = contextProvider?.invoke()
                    if (null != context) {
                        val popupView = CommonPopupView(context)
                        popupView.popupContent =
                            context.getString(R.string.printer_hint_electric_quantity_not_enough)
                        PopupUtils.showCenterPopup(popupView)
                    }
                }
                null
            } else if (event is PrintCompleteEvent) {
                // Success is checked before cancel, so an event with both flags set shows the
                // finish message.
                if (event.isSuccess) R.string.printer_print_finish
                else if (event.isCancel) R.string.printer_print_cancel
                else R.string.printer_print_error
            } else {
                null
            }
        // The toast reuses the shared TextView and Toast from CommonUtils, setting the text and
        // duration before each show; an empty string shows nothing.
        toHintContent?.let { toHintContent ->
            contextProvider?.invoke()?.let { context ->
                context.getString(toHintContent)
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let { content ->
                        CommonUtils.textView
                            .text = content
                        CommonUtils.toast
                            .duration = Toast.LENGTH_SHORT
                        CommonUtils.toast
                            .show()
                    }
            }
        }
        // Returning true for every event ends the dispatcher's loop here, but no listener is
        // skipped because this one is always added last.
        return true
    }

    /**
     * Cleared by the popup's dismiss listener only while the dismissed view is still the tracked
     * one.
     */
    var hintPopupView: WeakReference<CommonPopupView>? = null

    @MainThread
    fun showHintPopupView(context: Context, @StringRes contentRes: Int) {
        hintPopupView?.get()?.dismiss()
        val hintPopupView = CommonPopupView(context)
        hintPopupView.popupContent = context.getString(contentRes)
        hintPopupView.setOnDismissListener {
            // The identity check keeps a late dismiss of an older popup from clearing the
            // reference to a newer one.
            if (it == this.hintPopupView?.get()) {
                this.hintPopupView = null
            }
        }
        PopupUtils.showCenterPopup(hintPopupView)
        this.hintPopupView = WeakReference(hintPopupView)
    }

    fun showPrinterStatusHint(context: Context) {
        // printerInfo may be null, and then the checks are skipped and only the existing popup is
        // dismissed.
        with(Printer.getInstance() as PrinterManagerImpl) {
            printerInfo
        }?.let {
            // The checks run in priority order: head lifted, cover open, then overheated. Only the
            // first match is shown, and the return skips the dismiss at the end.
            if (it.headLifted) {
                showHintPopupView(context, R.string.printer_hint_head_lift)
                return
            }
            if (it.isCoverOpen) {
                showHintPopupView(context, R.string.printer_hint_cover_up)
                return
            }
            if (it.isOverheated) {
                showHintPopupView(context, R.string.printer_hint_head_hot)
                return
            }
        }
        // Reached when there is no printer info or no fault is set, so a stale status popup is
        // closed.
        hintPopupView?.get()?.dismiss()
    }
}
