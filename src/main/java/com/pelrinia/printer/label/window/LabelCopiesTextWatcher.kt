/*
 * Keeps the label print popup's number fields within bounds as the user types. One watcher is made
 * per field, and its action code picks the branch. The start and end page fields are clamped to
 * the range 1 to popupView.end. The copies field is clamped to 1..10000 and stored in
 * popupView.copiesNum, and that value also decides whether the minus and add buttons are enabled.
 */
package com.pelrinia.printer.label.window

import android.text.Editable
import android.text.TextWatcher

class LabelCopiesTextWatcher(private val popupView: LabelPrintPopupView, private val action: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (action) {
            ACTION_START -> {
                val content = s.toString()
                if (content.isNotEmpty()) {
                    // Non-numeric text becomes 0, so "abc" is replaced with "1", while empty text
                    // is left alone so the field can be cleared during editing.
                    val value = content.toIntOrNull() ?: 0
                    if (value < 1) {
                        popupView.etStart.setText("1")
                        popupView.etStart.setSelection(1)
                    }
                    // Both checks use the value read before any rewrite, so with end 20, typing 25
                    // rewrites the field to "20" and puts the cursor after it.
                    if (value > popupView.end) {
                        popupView.etStart.setText(popupView.end.toString())
                        popupView.etStart.setSelection(popupView.end.toString().length)
                    }
                }
            }

            ACTION_END -> {
                val content = s.toString()
                if (content.isNotEmpty()) {
                    val value = content.toIntOrNull() ?: 0
                    if (value < 1) {
                        popupView.etEnd.setText("1")
                        popupView.etEnd.setSelection(1)
                    }
                    // The end field is capped by the same popupView.end bound as the start field.
                    if (value > popupView.end) {
                        popupView.etEnd.setText(popupView.end.toString())
                        popupView.etEnd.setSelection(popupView.end.toString().length)
                    }
                }
            }

            else -> {
                // Empty, null or non-numeric input counts as 1 without rewriting the text, so a
                // cleared field still leaves copiesNum at 1.
                val value = s?.toString()?.toIntOrNull() ?: 1
                popupView.copiesNum = value
                when {
                    popupView.copiesNum < 1 -> {
                        popupView.copiesNum = 1
                        setCopiesTextQuietly(popupView.copiesNum.toString())
                    }
                    // For example, 12000 stores 10000 and rewrites the field to "10000" through
                    // the quiet setter.
                    popupView.copiesNum > 10000 -> {
                        popupView.copiesNum = 10000
                        setCopiesTextQuietly(popupView.copiesNum.toString())
                    }
                }
                // This runs on every change, so at 1 only the add button stays enabled, and at
                // 10000 only the minus button.
                popupView.ivCopiesMinus.isEnabled = popupView.copiesNum > 1
                popupView.ivCopiesAdd.isEnabled = popupView.copiesNum < 10000
            }
        }
    }

    // Detaches this watcher while writing so the change does not trigger afterTextChanged again
    fun setCopiesTextQuietly(text: String) {
        popupView.etCopiesNum.removeTextChangedListener(this)
        popupView.etCopiesNum.setText(text)
        popupView.etCopiesNum.setSelection(text.length)
        popupView.etCopiesNum.addTextChangedListener(this)
    }

    companion object {
        const val ACTION_START = 0
        const val ACTION_END = 1
    }
}
