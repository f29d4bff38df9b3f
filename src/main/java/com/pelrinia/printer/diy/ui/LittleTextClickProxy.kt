/*
 * Handles the little-text screen's clicks: back finishes the activity, and preview shows the
 * screen's root view only once a title has been entered.
 */
package com.pelrinia.printer.diy.ui

import android.widget.Toast
import app.binding.BaseClickProxy
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

class LittleTextClickProxy(@JvmField val fragment: LittleTextFragment) : BaseClickProxy() {
    override fun backClick() {
        fragment.requireActivity().finish()
    }

    override fun previewClick() {
        // A null text counts as empty, so preview is refused. The toast appears only when the
        // warning string is non-empty.
        if ((fragment.states.text.get() ?: "").isEmpty()) {
            val warningText = fragment.getString(R.string.please_input_title)
            if (warningText.isNotEmpty()) {
                CommonUtils.textView.text = warningText
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
            return
        }
        // Focus leaves the EditText before its root view is handed to showPreview.
        fragment.mBinding!!.etLittleText.clearFocus()
        fragment.printPreviewFragment.showPreview(fragment.mBinding!!.root)
    }
}
