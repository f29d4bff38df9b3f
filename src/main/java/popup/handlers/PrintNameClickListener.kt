/*
 * Handles the print-name popup's buttons. Mode 0 closes the popup, mode 1 clears the text field
 * and any other mode acts as confirm.
 */
package popup.handlers

import android.view.View
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.window.PrintNamePopupView

class PrintNameClickListener(
    private val view: PrintNamePopupView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (mode) {
            // Mode 0: Cancel - close popup without action
            0 -> {
                view.dismiss()
            }

            // Mode 1: Clear input
            1 -> {
                // Clearing keeps the popup open so the user can type a new name.
                view.etPrintName.getText().clear()
            }

            // Mode 2: Confirm - validate the input and close
            else -> {
                val inputText = view.etPrintName.getText().toString()
                // Confirm closes the popup only when the field is non-empty. Otherwise the shared
                // toast shows the empty_hint text, if that string is non-empty, and the popup
                // stays open.
                if (inputText.isEmpty()) {
                    val tip = view.context.getString(R.string.empty_hint)
                    if (tip.isNotEmpty()) {
                        CommonUtils.textView.text = tip
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    view.dismiss()
                }
            }
        }
    }
}
