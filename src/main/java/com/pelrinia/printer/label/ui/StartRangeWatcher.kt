/*
 * Keeps the range start field between 1 and the activity's pageCount and copies the accepted value
 * into mStates.unusedTextOne. The watcher stays attached while it rewrites the field, so each
 * correction runs afterTextChanged again on the new text.
 */
package com.pelrinia.printer.label.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * 起始值监听器
 */
class StartRangeWatcher(private val activity: LabelPrintPreviewActivity) : TextWatcher {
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
        val inputText = s.toString()
        // Empty text is skipped so the field can be cleared while typing, and the stored text
        // keeps its last value.
        if (inputText.isNotEmpty()) {
            val inputValue = inputText.toIntOrNull() ?: 0
            // Non-numeric text counts as 0 and becomes "1"; the call that follows then stores "1".
            if (inputValue < 1) {
                activity.mBinding.etStart.setText("1")
                activity.mBinding.etStart.setSelection(1)
                return
            }
            activity.mStates.unusedTextOne.set(inputValue.toString())
            // Example: with pageCount 8, typing 9 stores "9", then "8", and rewrites the field to
            // "8".
            if (inputValue > activity.pageCount) {
                activity.mStates.unusedTextOne.set(activity.pageCount.toString())
                activity.mBinding.etStart.setText(activity.pageCount.toString())
                activity.mBinding.etStart.setSelection(activity.pageCount.toString().length)
            }
        }
    }

}
