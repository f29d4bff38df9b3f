/*
 * Sets the print mode icon. IMG shows the fine icon, and every other value, null included, shows
 * the normal icon.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R
import com.pelrinia.printer.preview.PrintMode

/**
 * 打印模式
 */
class PrintModeObserver(private val fragment: PrintPreviewFragment) : (PrintMode?) -> Unit {
    override fun invoke(value: PrintMode?) {
        fragment.mBinding!!.ivPrintMode.setImageResource(
            when (value) {
                PrintMode.IMG -> {
                    R.drawable.ic_print_mode_fine
                }
                else -> {
                    R.drawable.ic_print_mode_normal
                }
            }
        )
    }
}
