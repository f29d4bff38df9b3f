/*
 * Shows a bottom sheet for editing barcode content. The field is prefilled with textStr and has no
 * length filter or watcher. textStr and barcodeFormat must be assigned before creation. Confirming
 * sends the typed text with barcodeFormat to the callback and closes the sheet.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R

class InputQrCodePopupView(
    context: Context
) : BottomPopupView(context) {
    lateinit var etText: EditText
    lateinit var ivSure: ImageView
    lateinit var barcodeFormat: BarcodeFormat
    lateinit var textStr: String

    var iInputCodePopupView: BarcodeConfirmCallback? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pup_input_qr_code
    }

    override fun onCreate() {
        etText = findViewById(R.id.etText)
        ivSure = findViewById(R.id.ivSure)
        etText.setText(textStr)
        etText.setSelection(textStr.length)
        ivSure.setOnClickListener {
            // The text is read straight from the EditText, so edits reach the callback unchanged.
            // The format is passed back exactly as it was set.
            iInputCodePopupView?.onConfirm(
                etText.text.toString(),
                barcodeFormat
            )
            dismiss()
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
