/*
 * Keeps the copies field on the preview screen between 1 and 10000 and stores the parsed number in
 * the activity's pageIndex. Out-of-range values are clamped and written back through
 * setCopiesText, and the two mStates flags are then set from the clamped value.
 */
package com.pelrinia.printer.label.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * 打印份数文本监听器
 */
class CopiesWatcher(private val activity: LabelPrintPreviewActivity) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // 无实现
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // 无实现
    }

    override fun afterTextChanged(s: Editable?) {
        val inputText = s?.toString()
        // Empty or non-numeric text counts as 1. Empty text is not rewritten, so the field can
        // stay blank while pageIndex is 1.
        val inputValue = inputText?.toIntOrNull() ?: 1
        activity.pageIndex = inputValue

        // Example: "0" becomes 1 and the field shows "1"; "25000" becomes 10000.
        if (activity.pageIndex < 1) {
            activity.pageIndex = 1
            this.setCopiesText(1.toString())
        } else if (activity.pageIndex > 10000) {
            activity.pageIndex = 10000
            this.setCopiesText(10000.toString())
        }
        activity.mStates.unusedFlagTwo.set(activity.pageIndex > 1)
        activity.mStates.unusedFlagThree.set(activity.pageIndex < 10000)
    }

    fun setCopiesText(num: String) {
        // The watcher is detached so that setText does not run afterTextChanged again, and the
        // cursor is then moved to the end of the new text.
        activity.mBinding.etCopiesNum.removeTextChangedListener(this)
        activity.mBinding.etCopiesNum.setText(num)
        activity.mBinding.etCopiesNum.setSelection(num.length)
        activity.mBinding.etCopiesNum.addTextChangedListener(this)
    }
}
