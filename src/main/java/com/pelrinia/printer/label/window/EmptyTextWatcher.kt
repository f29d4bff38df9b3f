/*
 * Implements TextWatcher with all three callbacks left empty, so attaching it has no effect on
 * text changes or on the edited text.
 */
package com.pelrinia.printer.label.window

import android.text.Editable
import android.text.TextWatcher

class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
    
}
