/*
 * Handles text typed for a label. It mirrors the input into the activity's textInput state, using
 * a hint string when the input is empty. When the selected label element has view type 2, it also
 * rewrites that element's on-screen text as a "prefix: value" pair, stores the new prefix and
 * posts a deferred action on the text view after 100 ms.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.TextInputListener

class ContentInputHandler(
    private val activity: LabelActivity
) : TextInputListener {

    /**
     * Nothing is done on confirm, so every update here comes from inputText.
     */
    override fun onConfirm(content: String) = Unit

    override fun inputText(content: String) {
        if (content.isEmpty()) {
            activity.mStates.textInput.set(
                activity.getString(R.string.label_text_edit_hint)
            )
        } else {
            activity.mStates.textInput.set(content)
        }

        // The date content view must be initialized before the text is applied
        activity.mDateContentView

        val attribute = LabelViewGroup.sSelectedAttribute
        if (attribute != null && attribute.viewType == 2) {
            val textViewRef = LabelViewGroup.sTextViewRef
            if (textViewRef != null) {
                val textView = textViewRef.get()
                if (textView != null) {
                    val viewText = attribute.text
                    val parts = viewText.split(": ")
                    // Only text split into exactly two parts keeps the part after the separator.
                    // For "Qty: 12", typing "Count" gives "Count: 12" and clearing the input gives
                    // "12". Text with no separator, or with more than one, is kept whole as
                    // parts[0].
                    val displayText = parts[if (parts.size == 2) 1 else 0]
                    val newText = if (content.isNotEmpty()) {
                        "$content: $displayText"
                    } else displayText

                    attribute.prefix = content
                    textView.text = newText

                    textView.postDelayed(
                        androidx.camera.core.processing.DeferredViewAction(attribute, textView, 11, content),
                        100L
                    )
                }
            }
        }
    }
}
