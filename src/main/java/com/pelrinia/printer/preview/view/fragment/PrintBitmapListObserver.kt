/*
 * Shows the generated print bitmaps in the preview view, or hides the view when the list is null
 * or empty. In tattoo style it also writes the paper size name and the page count.
 */
package com.pelrinia.printer.preview.view.fragment

import android.graphics.Bitmap
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment.PreviewStyle
import com.pelrinia.printer.preview.vm.PrintState

/**
 * 打印图列表
 */
class PrintBitmapListObserver(
    private val fragment: PrintPreviewFragment,
    private val printState: PrintState
) : (List<Bitmap>?) -> Unit {
    override fun invoke(bitmapList: List<Bitmap>?) {
        if (!bitmapList.isNullOrEmpty()) {
            fragment.mBinding!!.vPrintPreview.visibility = View.VISIBLE
            fragment.mBinding!!.vPrintPreview.setBitmapList(bitmapList)

            val paper = printState.paperLiveData.value

            // With three bitmaps, the label ends in the size name followed by *3. This keeps the
            // count current when only the list changes and the paper does not.
            if (fragment.mPreviewStyle == PreviewStyle.TATTOO && paper != null) {
                val size = bitmapList.size
                val paperLength = fragment.getString(R.string.paper_length)
                val length = paper.size.name
                fragment.mBinding?.tvPaperLength?.text = "$paperLength：$length*$size"

            }
        } else {
            fragment.mBinding!!.vPrintPreview.visibility = View.GONE
        }
    }
}
