/*
 * Shows a connection exception's message in the shared CommonUtils toast view for a short
 * duration, and shows nothing when that message text is empty.
 */
package com.pelrinia.printer.diy.ui

import android.widget.Toast
import com.brabenia.common.util.CommonUtils

internal object ConnectErrorHandler : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        val msg = exception.message.toString()
        if (msg.isNotEmpty()) {
            CommonUtils.textView.setText(msg)
            CommonUtils.toast.setDuration(Toast.LENGTH_SHORT)
            CommonUtils.toast.show()
        }
    }
}
