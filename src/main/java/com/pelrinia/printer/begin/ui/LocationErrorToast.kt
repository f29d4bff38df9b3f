/*
 * Puts an exception's message into the shared CommonUtils text view and shows the shared toast
 * briefly; an empty message shows nothing.
 */
package com.pelrinia.printer.begin.ui

import android.widget.Toast
import com.brabenia.common.util.CommonUtils

internal object LocationErrorToast : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        val message = it.message.toString()
        if (message.isNotEmpty()) {
            CommonUtils.textView.text = message
            CommonUtils.toast.duration = Toast.LENGTH_SHORT
            CommonUtils.toast.show()
        }
    }
}
