/*
 * Reacts to the print panel's cancel and next buttons on behalf of a preview fragment.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.preview.view.widget.PrintNavigationListener
import com.pelrinia.printer.printer.PrinterEventHintManager
import com.pelrinia.printer.preview.vm.PrintViewModel

class PrintPreviewWidgetCallback : PrintNavigationListener {

    private val fragment: PrintPreviewFragment

    constructor(fragment: PrintPreviewFragment) : super()  {
        this.fragment = fragment

    }

    public override fun onPrintCancel() {
        val previewFragment = fragment
        // Cancel posts a PrintPreviewDelayedTask with action 1 to run after 200 ms, which shows
        // the cancel toast, and dismisses the panel straight away.
        previewFragment.mBinding!!.ivPrintMode.postDelayed(PrintPreviewDelayedTask(previewFragment, 1), 200L)
        previewFragment.getPrintPanel().dismiss()
    }

    public override fun onPrintNext() {
        val previewFragment: PrintPreviewFragment = this.fragment
        if (!PrintViewModel.isPrinterConnected()) {
            PrinterEventHintManager.showPrinterStatusHint(previewFragment.requireContext())
            return
        }
        // printPage is incremented before the call, so the next page number is both stored on the
        // fragment and passed to executePrint along with the duplex flag.
        previewFragment.mPrintVM.executePrint(previewFragment.requireContext(), previewFragment.isDuplex, ++previewFragment.printPage, OnPrintNextAction(previewFragment))
    }
}
