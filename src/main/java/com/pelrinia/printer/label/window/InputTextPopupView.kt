/*
 * Shows a bottom sheet for free text. It clears the rotate prompt placeholder, attaches a
 * MultiModeTextWatcher in mode 4 and, on confirm, sends textStr to the callback before closing.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import popup.handlers.MultiModeTextWatcher

class InputTextPopupView(
    context: Context
) : BottomPopupView(context) {
    lateinit var etText: EditText
    lateinit var ivSure: ImageView
    lateinit var textStr: String
    var iInputTextPopupView: TextInputCallback? = null
    override fun getImplLayoutId(): Int {
        // This reuses the prefix layout, so the etText and ivSure ids resolve the same way they do
        // in InputPrefixPopupView.
        return R.layout.pup_input_prefix
    }

    override fun onCreate() {
        etText = findViewById(R.id.etText)
        ivSure = findViewById(R.id.ivSure)
        if (textStr == context.getString(R.string.rotate_input_prompt)) {
            textStr = ""
        }
        etText.setText(textStr)
        etText.setSelection(textStr.length)
        etText.addTextChangedListener(
            MultiModeTextWatcher(
                this,
                4
            )
        )
        ivSure.setOnClickListener {
            // As in the prefix popup, the value sent is textStr, not the current EditText
            // contents.
            iInputTextPopupView?.onConfirm(textStr)
            dismiss()
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
