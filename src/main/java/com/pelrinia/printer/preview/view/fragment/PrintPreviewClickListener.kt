/*
 * Handles clicks on the print preview screen, choosing what to do from the action code given at
 * construction. Codes 2 to 5 show the positioning-line tip, 1 swaps the print mode between image
 * and document, refreshes the preview and shows a short toast naming the new mode, 0 closes the
 * preview, and any other code runs the printer checks before starting a print.
 */
package com.pelrinia.printer.preview.view.fragment

import android.widget.Toast
import android.content.Intent
import android.view.View
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.vm.PrintViewModel
import com.pelrinia.printer.printer.PrinterEventHintManager
import app.locator.Printer

class PrintPreviewClickListener : View.OnClickListener {

    private val fragment: PrintPreviewFragment
    private val action: Int

    constructor(fragment: PrintPreviewFragment, action: Int) {
        this.fragment = fragment
        this.action = action
    }

    public override fun onClick(v: View) {
        when (action) {
            2, 3, 4, 5 -> {
                fragment.showPositioningLineTip()
                return
            }
            1 -> {
                val mPrintVM = fragment.mPrintVM
                val printModeLiveData = mPrintVM.printModeLiveData
                // The !! throws a NullPointerException if no mode has been set on the LiveData
                // yet.
                val mode = printModeLiveData.value!!
                // Toggle between image and document print mode
                printModeLiveData.value = if (mode === PrintMode.IMG) PrintMode.DOC else PrintMode.IMG
                fragment.refreshPreview()
                // The message follows the mode read back after the toggle, so a result of IMG
                // picks the image-mode text.
                val messageId = if (fragment.mPrintVM.state.printModeLiveData.value === PrintMode.IMG) R.string.toast_print_mode_img else R.string.toast_print_mode_doc
                val message = fragment.getString(messageId)
                if (message.isNotEmpty()) {
                    // The shared toast from CommonUtils is reused: its text view gets the message
                    // before it is shown.
                    val textView = CommonUtils.textView
                    textView.text = message
                    val toast = CommonUtils.toast
                    toast.setDuration(Toast.LENGTH_SHORT)
                    CommonUtils.toast.show()
                }
                return
            }
            0 -> {
                fragment.closePreview()
                return
            }
            else -> {
                val context = fragment.requireContext()
                // With no connection, the device scan screen opens instead of printing, with the
                // extra SCAN_DEVICE_NAV set to 1.
                if (!Printer.getInstance().isConnected) {
                    val intent =
                        Intent(context, ScanDeviceActivity::class.java)
                    intent.putExtra("SCAN_DEVICE_NAV", 1)
                    context.startActivity(intent)
                    return
                }
                // Connected but not ready: if the printer info reports cover detection, the cover
                // state is queried and the answer goes to a PrinterAnswerConsumer built with 1,
                // the context and the fragment; otherwise the printer status hint is shown.
                if (!PrintViewModel.isPrinterConnected()) {
                    if (Printer.getInstance().printerInfo?.isCoverDetectSupported ?: false) {
                        Printer.getInstance()
                            .queryCoverState(androidx.camera.core.internal.PrinterAnswerConsumer(1, context, fragment))
                        return
                    }
                    PrinterEventHintManager.showPrinterStatusHint(context)
                    return
                }
                // Reached only when both connection checks pass.
                fragment.startPrint()
                return
            }
        }
    }
}
