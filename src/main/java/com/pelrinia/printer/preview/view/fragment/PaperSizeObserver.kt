/*
 * Updates the paper size display when the paper changes. In tattoo style it writes the size name
 * and page count, and it moves the size adapter's selection to the matching entry.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment.PreviewStyle
import print.paper.PaperSpec

/**
 * 纸张尺寸
 */
class PaperSizeObserver(private val fragment: PrintPreviewFragment) : (PaperSpec?) -> Unit {
    override fun invoke(paper: PaperSpec?) {
        with(fragment) {
            if (mPreviewStyle == PreviewStyle.TATTOO && paper != null) {
                val size = mPrintVM.state.printBitmapListLiveData.value?.size ?: 0
                val paperLength = getString(R.string.paper_length)
                val length = paper.size.name
                mBinding?.tvPaperLength?.text = "$paperLength：$length*$size"
            }

            paperSizeAdapter?.run {
                // indexOf gives -1 when the paper is null or its size is not in paperSizes, and
                // that -1 is passed on unchanged.
                val selectedPosition = paperSizes.indexOf(paper?.size)
                selectPosition(selectedPosition)
            }
        }
    }
}
