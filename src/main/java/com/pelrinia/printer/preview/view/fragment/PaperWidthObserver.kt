/*
 * Shows the observed paper width and its unit in tvPaperWidth. mBinding must be non-null when a
 * value arrives.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

/**
 * 纸张宽度
 */
class PaperWidthObserver(private val fragment: PrintPreviewFragment) : (String?) -> Unit {
    override fun invoke(width: String?) {
        with(fragment) {
            val paperWidth = getString(R.string.paper_width)
            val lengthUnit = getString(R.string.length_unit)
            mBinding!!.tvPaperWidth.text = "$paperWidth $width$lengthUnit"
        }
    }
}
