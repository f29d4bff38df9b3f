/*
 * Handles the URL field's search action. Empty input shows a warning toast. Otherwise the text is
 * loaded either as a normalized URL or through loadWebPage, depending on the editing flag.
 */
package com.pelrinia.printer.diy.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

class WebPrintEditorActionListener(val activity: WebPrintActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A null editing state counts as false, which takes the loadWebPage path.
            val actionGo = activity.mStates.editing.get() ?: false
            val input = activity.mStates.urlText.get().orEmpty()

            if (input.isEmpty()) {
                val warningText = activity.getString(R.string.input_please_input_first)
                if (warningText.isNotEmpty()) {
                    CommonUtils.textView.text = warningText
                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                    CommonUtils.toast.show()
                }
                // The action counts as handled even when the input is empty, so nothing further
                // processes it.
                return true
            }

            if (actionGo) {
                activity.mWebView.loadUrl(WebPrintActivity.normalizeUrl(input))
            } else {
                WebPrintActivity.loadWebPage(activity, input)
            }
            return true
        }
        // Any action other than search returns false, so the default editor handling applies.
        return false
    }
}
