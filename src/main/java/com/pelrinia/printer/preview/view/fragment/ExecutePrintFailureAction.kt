/*
 * Runs after a single-page print is sent: it marks the state as printing, shows a loading tip with
 * the printing text, then calls the optional onPrintComplete hook.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtils

/**
 * 单页打印下发后的回调
 */
class ExecutePrintFailureAction(private val fragment: PrintPreviewFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            mPrintVM.state.isPrinting = true
            val mContext = requireContext()
            val txt = mContext.getString(R.string.printing_pinter)
            PopupUtils.showLoadingTip(mContext, txt)
            onPrintComplete?.invoke()
        }
    }
}
