package com.brabenia.common.manager

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.brabenia.common.util.KeyboardUtil

/**
 * Follows the soft keyboard of an activity (KeyboardUtil measures it) and tells the
 * listener when it shows or hides; the companion shows or hides it for a view.
 */
class KeyboardManager(activity: AppCompatActivity, listener: KeyboardListener) {
    var keyboardHeight = 0
    var isVisibility = false

    init {
        KeyboardUtil.addGlobalLayoutListener(activity) { height ->
            keyboardHeight = height
            isVisibility = height > 0
            isKeyboardShown = isVisibility
            listener.onKeyboardVisibilityChanged(isVisibility)
        }
    }

    interface KeyboardListener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    companion object {
        @JvmField
        var isKeyboardShown = false

        @JvmStatic
        fun showSoftInput(view: View, show: Boolean) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (show) {
                view.requestFocus()
                imm.showSoftInput(view, 0)
            } else {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /** A disabled field takes focus without raising the keyboard. */
        @JvmStatic
        fun setSoftInputEnabled(editText: EditText, enabled: Boolean) {
            editText.showSoftInputOnFocus = enabled
        }
    }
}
