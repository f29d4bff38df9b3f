/*
 * Turns the observed concentration level into a label on tvConcentration, built from a format
 * string with the concentration title and the matching level text.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

/**
 * 打印浓度
 */
class ConcentrationObserver(private val fragment: PrintPreviewFragment) : (Int?) -> Unit {
    override fun invoke(concentration: Int?) {
        with(fragment) {
            // 1 is light, 2 middle, 3 deep; any other value, including null, leaves the text
            // unchanged.
            val concentrationRes = when (concentration) {
                1 -> R.string.string_light_print
                2 -> R.string.string_middle_print
                3 -> R.string.string_deep_print
                else -> return@with
            }

            // The safe calls skip the update when the binding is null.
            mBinding?.tvConcentration?.text = getString(
                R.string.string_printer_baifenbi,
                getString(R.string.string_nd),
                getString(concentrationRes)
            )
        }
    }
}
