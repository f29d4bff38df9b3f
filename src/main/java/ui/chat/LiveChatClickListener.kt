/*
 * Handles taps in the live chat popup. Mode 0 dismisses the popup. Every other mode shows a toast
 * and copies the popup's content text to the clipboard.
 */
package ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.user.window.LiveChatPopupView

class LiveChatClickListener(
    private val popupView: LiveChatPopupView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Handle close
                popupView.dismiss()
            }
            else -> {
                // Handle copy: show a short toast, then put the e-mail text on the clipboard
                val DEFAULT_INDEX = 0
                // The toast text comes from a string resource referenced by its numeric id.
                val text = popupView.tvCopy.context.getString(2132017306)
                // Only the toast depends on this check, and the copy below runs either way.
                if (!text.isNullOrEmpty()) {
                    CommonUtils.textView.text = text
                    CommonUtils.toast.setDuration(DEFAULT_INDEX)
                    CommonUtils.toast.show()
                }
                val content = popupView.tvContent.text.toString()
                // The service name string matches Context.CLIPBOARD_SERVICE.
                val cm = MyApp.instance.getSystemService("clipboard") as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("Label", content))
            }
        }
    }
}
