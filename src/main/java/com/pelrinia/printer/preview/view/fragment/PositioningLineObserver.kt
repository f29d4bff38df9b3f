/*
 * Shows whether the positioning line is on or off in tvPrintPositioningLine, using a format string
 * with the line label and an open or close word.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

/**
 * 定位条
 */
class PositioningLineObserver(private val fragment: PrintPreviewFragment) : (Boolean?) -> Unit {
    override fun invoke(needPositioning: Boolean?) {
        with(fragment) {
            mBinding!!.tvPrintPositioningLine.text = getString(
                R.string.string_printer_sd,
                getString(R.string.string_localtion_line),
                if (needPositioning!!) {
                    getString(R.string.open)
                } else {
                    getString(R.string.close_)
                }
            )
        }
    }
}
