/*
 * Blocks the calling thread for 200 ms, then hides the soft keyboard attached to the given view's
 * window.
 */
package com.pelrinia.printer.util

import android.view.View
import android.view.inputmethod.InputMethodManager

internal class HideKeyboardAction(
    private val inputMethodManager: InputMethodManager,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        Thread.sleep(200)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
