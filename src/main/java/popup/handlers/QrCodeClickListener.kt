/*
 * Mode 0 closes the QR-code popup. Any other mode passes the current input text to the popup's QR
 * callback, when one is set, and closes the popup either way.
 */
package popup.handlers

import android.view.View
import com.pelrinia.printer.diy.window.QrCodePopupView

class QrCodeClickListener(private val view: QrCodePopupView, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> view.dismiss()
            else -> {
                view.iQrCodePopupView?.let { callback ->
                    val inputText = view.etInputarea.text.toString()
                    callback.qrCode(inputText)
                }
                view.dismiss()
            }
        }
    }
}
