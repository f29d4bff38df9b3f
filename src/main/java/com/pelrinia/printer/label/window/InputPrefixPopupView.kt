/*
 * Shows a bottom sheet for editing a prefix. If textStr equals the placeholder, the field starts
 * empty; otherwise it is prefilled with textStr. A MultiModeTextWatcher built with this popup and
 * mode 3 is attached to the field. Confirming passes textStr to the listener and closes the sheet.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import popup.handlers.MultiModeTextWatcher

class InputPrefixPopupView(
    context: Context
) : BottomPopupView(context) {
    lateinit var etText: EditText
    lateinit var ivSure: ImageView
    lateinit var textStr: String
    var iInputPrefixPopupView: TextInputListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pup_input_prefix
    }

    override fun onCreate() {
        etText = findViewById(R.id.etText)
        ivSure = findViewById(R.id.ivSure)
        if (textStr == context.getString(R.string.input_prefix_placeholder)) {
            textStr = ""
        }
        etText.setText(textStr)
        etText.setSelection(textStr.length)
        etText.addTextChangedListener(
            MultiModeTextWatcher(
                this,
                3
            )
        )
        ivSure.setOnClickListener {
            // This sends textStr, not the EditText contents, so the value delivered is whatever
            // textStr holds at the moment of the tap.
            iInputPrefixPopupView?.onConfirm(textStr)
            dismiss()
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
