/*
 * Reacts to the busy check made before printing. When the printer is busy it shows a short toast.
 * Otherwise it starts a multi-page print with a progress popup, or a single-page print that later
 * shows a loading tip.
 */
package com.pelrinia.printer.preview.view.fragment

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtils

/**
 * 检测空闲和执行打印的回调
 */
class CheckBusyAndExecPrintCallback(private val fragment: PrintPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(isBusy: Boolean) {
        if (isBusy) {
            val nb = fragment.getString(R.string.string_nb)
            // An empty string resource means no toast is shown.
            if (nb.isNotEmpty()) {
                CommonUtils.textView.text = nb
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        } else {
            with(fragment) {
                if (isMultiPage) {
                    // Both values are force-unwrapped, so the bitmap list and the copy count must
                    // already be set before a multi-page print starts.
                    val bitmapList = mPrintVM.state.printBitmapListLiveData.value!!
                    val printCount = mPrintVM.state.printCountLiveData.value!!

                    val progressView = progressPopup()
                    progressView.printBitmapList = bitmapList
                    progressView.setPrintCount(printCount)
                    val popup = progressPopup()
                    // 半透明黑色背景
                    PopupUtils.showBottomPopup(popup, false, 0x7F000000, showBorder, autoCut)
                    // Page counting restarts at zero before the first page is sent.
                    // ExecutePrintSuccessAction later reads printPage to update the progress.
                    printPage = 0

                    val successAction = ExecutePrintSuccessAction(fragment)
                    mPrintVM.executePrint(requireContext(), isDuplex, printPage, successAction)
                } else {
                    // The single-page path passes -1 instead of printPage and shows no progress
                    // popup.
                    mPrintVM.executePrint(
                        requireContext(), isDuplex, -1,
                        ExecutePrintFailureAction(fragment)
                    )
                }
            }
        }
    }
}
