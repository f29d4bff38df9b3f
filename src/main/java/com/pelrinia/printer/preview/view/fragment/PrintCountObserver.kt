/*
 * Shows the observed number of copies in tvPrintCopies through the copies format string, skipping
 * the update when the binding is null.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

/**
 * 打印数量
 */
class PrintCountObserver(private val fragment: PrintPreviewFragment) : (Int?) -> Unit {
    override fun invoke(printCount: Int?) {
        with(fragment) {
            mBinding?.tvPrintCopies?.text = getString(R.string.copies, printCount)
        }
    }
}
