/*
 * Runnable posted from the preview fragment to run later. With action 0 it resets the print view
 * model's LiveData to defaults, applies the tattoo-style positioning-line settings, refreshes the
 * preview and may show the first-time positioning-line tip; any other action shows a short toast
 * saying printing was cancelled.
 */
package com.pelrinia.printer.preview.view.fragment

import android.widget.TextView
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import prefs.PrefsHolder

class PrintPreviewDelayedTask : Runnable {

    private final val fragment: PrintPreviewFragment
    private final val action: Int

    constructor(fragment: PrintPreviewFragment, action: Int) : super() {

        this.fragment = fragment
        this.action  = action
    }

    public override fun run() {
        if (action == 0) {
            val previewFragment: PrintPreviewFragment = this.fragment
            val mPrintVM = previewFragment.mPrintVM
            // Mode returns to mPrintVM.printMode, size and bitmaps are cleared, count and
            // concentration become 1, and the border is off.
            mPrintVM.printModeLiveData.value = mPrintVM.printMode
            mPrintVM.paperLengthLiveData.value = null
            mPrintVM.paperWidthLiveData.value = null
            mPrintVM.printBitmapListLiveData.value = null
            mPrintVM.printCountLiveData.value = 1
            mPrintVM.concentrationLiveData.value = 1
            mPrintVM.addBorderLiveData.value = false
            // Tattoo style restores the border from the saved positioning-line state, defaulting
            // to true when nothing is stored, and turns the positioning line on whatever value the
            // fragment had before.
            if (previewFragment.mPreviewStyle === PrintPreviewFragment.PreviewStyle.TATTOO) {
                previewFragment.mPrintVM.addBorderLiveData.value = PrefsHolder.mSp.getBoolean("KEY_POSITIONING_LINE_STATE", true)
                previewFragment.positioningLineEnabled = true
            }
            previewFragment.refreshPreview()
            // The tip shows only when the positioning line is on and the first-tip flag in
            // preferences is unset or true.
            if (previewFragment.positioningLineEnabled && PrefsHolder.mSp.getBoolean("KEY_IS_POSITIONING_LINE_FIRST_TIP", true)) {
                previewFragment.showPositioningLineTip()
            } else {
                return
            }
        } else {
            val message: String = fragment.getString(R.string.toast_cancel_print)
            if (message.isNotEmpty()) {
                val textView: TextView = CommonUtils.textView
                textView.setText(message)
                val toast: Toast = CommonUtils.toast
                toast.setDuration(Toast.LENGTH_SHORT)
                CommonUtils.toast.show()
            }
        }
    }
}
