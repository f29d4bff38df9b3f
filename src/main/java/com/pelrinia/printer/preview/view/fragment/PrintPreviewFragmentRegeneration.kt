/*
 * Rebuilds the print bitmaps for the current paper, then publishes them along with their measured
 * width, length and size name. The bitmaps are created on the lifecycle coroutine. Height handling
 * with the optional border, and the optional print mode, run on the default dispatcher. After
 * await, the results are written back to the view model. The loading popup is dismissed only at
 * the very end.
 */
package com.pelrinia.printer.preview.view.fragment

import androidx.lifecycle.lifecycleScope
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.max

/**
 * 异步重新生成打印图
 */
fun PrintPreviewFragment.regeneratePrintBitmap() {
    lifecycleScope.launch {
        mPrintVM.apply {
            val paperSpec = PaperRules.currentPaper
            val (printWidth, printHeight) = mPrintBitmapAdapter.getPrintSize(paperSpec)

            val bitmapList = mPrintBitmapAdapter.onCreatePrintBitmap(printWidth, printHeight)
            var printBitmapList = bitmapList

            CommonUtils.logDebug("PrintPreviewFragment", "regeneratePrintBitmap printWidth=$printWidth printHeight=$printHeight " +
                    "radio=${printWidth / printHeight.toFloat()}")

            // The processing runs off the main thread, and await makes the later live data writes
            // wait for it.
            async(Dispatchers.Default) {
                printBitmapList = mPrintBitmapAdapter
                    .handleByHeight(
                        requireContext(),
                        bitmapList,
                        printHeight,
                        state.addBorderLiveData.value == true
                    )

                if (mPrintBitmapAdapter.isApplyPrintMode()) {
                    printBitmapList = mPrintBitmapAdapter.applyPrintMode(
                        printBitmapList,
                        state.printModeLiveData.value!!
                    )
                }
            }.await()

            printBitmapListLiveData.value = printBitmapList

            // Width is the widest bitmap and length is the sum of all heights, so an empty list
            // yields 0.0 for both.
            var width = 0
            var height = 0
            printBitmapList.forEach { bitmap ->
                width = max(width, bitmap.width)
                height += bitmap.height
            }

            // 8 点每毫米，换算成厘米
            val printWidthText =
                when (PrinterModelUtils.model) {
                    "D20", "D21" -> "5.7"
                    else -> String.format(Locale.US, "%.1f", width / 8.0F / 10)
                }

            paperWidthLiveData.value = printWidthText
            paperLengthLiveData.value =
                String.format(Locale.US, "%.1f", height / 8.0F / 10)
            paperSizeLiveData.value = paperSpec?.size?.name

            PopupUtils.dismissLoadingPopup()
        }
    }
}
