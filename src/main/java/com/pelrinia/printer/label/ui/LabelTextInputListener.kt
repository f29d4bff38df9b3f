/*
 * Relays text-input events to the label element selected in LabelViewGroup. The inputText method
 * stores each edit in the activity states. When the selected attribute has viewType 0 and its text
 * view is still alive, the text is also copied into it. The onConfirm method saves and records the
 * selected attribute.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.TextInputCallback

class LabelTextInputListener(private val activity: LabelActivity) : TextInputCallback {
    override fun onConfirm(content: String) {
        LabelViewGroup.sSelectedAttribute?.let { activity.mLabelView.saveAndRecord(it) }
    }

    override fun inputText(content: String) {
        activity.states.textContent.set(content)
        // 文本保存
        if (LabelViewGroup.sSelectedAttribute != null && LabelViewGroup.sSelectedAttribute!!.viewType == 0) {
            val attribute = LabelViewGroup.sSelectedAttribute!!
            val textView = LabelViewGroup.sTextViewRef?.get()
            if (textView != null) {
                attribute.text = content
                // Empty input shows the et_hint_input string in the view, while the attribute
                // itself keeps the empty text.
                if (content.isEmpty()) {
                    LabelViewGroup.sTextViewRef?.get()?.text = textView.context.getString(R.string.et_hint_input)
                } else {
                    LabelViewGroup.sTextViewRef?.get()?.text = content
                }
                // 执行更新
                textView.postDelayed({
                    textView.getRootView().requestLayout()
                }, 100L)
            }
        }
    }
}
