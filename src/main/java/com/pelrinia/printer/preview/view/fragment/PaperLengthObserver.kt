/*
 * Shows the observed paper length and its unit in tvPaperLength.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment.PreviewStyle

/**
 * 纸张长度
 */
class PaperLengthObserver(private val fragment: PrintPreviewFragment) : (String?) -> Unit {
    override fun invoke(length: String?) {
        with(fragment) {
            // In tattoo style, PaperSizeObserver and PrintBitmapListObserver fill tvPaperLength
            // with the size name and page count, so it is not overwritten here.
            if (mPreviewStyle == PreviewStyle.TATTOO) return@with
            val paperLength = getString(R.string.length)
            val lengthUnit = getString(R.string.length_unit)
            mBinding!!.tvPaperLength.text = "$paperLength $length$lengthUnit"
        }
    }
}
