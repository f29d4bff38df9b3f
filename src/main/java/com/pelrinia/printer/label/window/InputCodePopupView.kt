/*
 * Shows a bottom sheet for typing barcode content. onCreate sets a length limit, an input filter,
 * the keyboard type and a hint line according to barcodeFormat, then fills the field with textStr.
 * textStr and barcodeFormat are lateinit, so both must be assigned before the popup is created or
 * onCreate throws. Confirming goes through ClickDispatcher with kind 13, which gets this popup.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import app.diy.panel.ClickDispatcher
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R

class InputCodePopupView(
    context: Context
) : BottomPopupView(context) {
    lateinit var etText: EditText
    lateinit var ivSure: ImageView
    lateinit var tvRemindText: TextView
    lateinit var textStr: String
    lateinit var barcodeFormat: BarcodeFormat

    var iInputCodePopupView: BarcodeConfirmCallback? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pup_input_text
    }

    override fun onCreate() {
        etText = findViewById(R.id.etText)
        ivSure = findViewById(R.id.ivSure)
        tvRemindText = findViewById(R.id.tvRemindText)
        // This value is used only by formats that reach the else branch. Those get no filter, so
        // 10 only caps where the cursor is placed.
        var maxLength = 10
        // Formats not listed keep the layout's defaults for filters, input type and hint text.
        when (barcodeFormat) {
            BarcodeFormat.CODABAR -> {
                maxLength = 50
                // A literal "%d" in the resource is swapped for the limit, so the hint reads with
                // 50 in its place. The EAN branches pass the limit to getString as a format
                // argument instead.
                val string =
                    context.getString(R.string.length_please_enter_codabar).replace(
                        "%d",
                        maxLength.toString()
                    )
                etText.filters =
                    arrayOf<InputFilter>(MaxLengthToastFilter(string, maxLength))
                tvRemindText.text = string
            }
            BarcodeFormat.CODE_39 -> {
                maxLength = 50
                val string =
                    context.getString(R.string.length_please_enter_letters_or_numbers_qr_code)
                        .replace(
                            "%d",
                            maxLength.toString()
                        )
                etText.filters =
                    arrayOf<InputFilter>(MaxLengthToastFilter(string, maxLength))
                tvRemindText.text = string
            }
            BarcodeFormat.CODE_128 -> {
                maxLength = 50
                val string =
                    context.getString(R.string.length_please_enter_letters_or_numbers_code128)
                        .replace(
                            "%d",
                            maxLength.toString()
                        )
                etText.filters =
                    arrayOf<InputFilter>(MaxLengthToastFilter(string, maxLength))
                tvRemindText.text = string
            }
            BarcodeFormat.EAN_8 -> {
                maxLength = 7
                val string =
                    context.getString(R.string.length_please_enter_integers_ean8, maxLength)
                etText.filters =
                    arrayOf<InputFilter>(MaxLengthToastFilter(string, maxLength))
                // Only the numeric keyboard is requested. Any digit check beyond length is left to
                // the confirm handler.
                etText.inputType = InputType.TYPE_CLASS_NUMBER
                tvRemindText.text = string
            }

            BarcodeFormat.EAN_13 -> {
                maxLength = 12
                val string =
                    context.getString(R.string.length_please_enter_integers_qr_code, maxLength)
                etText.filters =
                    arrayOf<InputFilter>(MaxLengthToastFilter(string, maxLength))
                etText.inputType = InputType.TYPE_CLASS_NUMBER
                tvRemindText.text = string
            }
            BarcodeFormat.UPC_A -> {
                maxLength = 11
                // The platform LengthFilter drops any character past the limit without notice.
                etText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                etText.inputType = InputType.TYPE_CLASS_NUMBER
                tvRemindText.text =
                    context.getString(R.string.length_please_enter_integers_qr_code, maxLength)
            }
            BarcodeFormat.UPC_E -> {
                maxLength = 7
                etText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                etText.inputType = InputType.TYPE_CLASS_NUMBER
                // UPC_E uses a hint that does not include the limit.
                tvRemindText.text = context.getString(R.string.length_please_enter_number)
            }
            BarcodeFormat.QR_CODE,
            BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC -> {
                // The four two-dimensional formats share a 100-character limit and show no hint
                // text.
                maxLength = 100
                etText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                tvRemindText.text = ""
            }
            else -> {}
        }
        // A value equal to the placeholder hint is treated as "nothing entered", so the field
        // starts empty instead of showing the hint as real content.
        if (textStr == context.getString(R.string.hint_qr_code)) {
            textStr = ""
        }
        etText.setText(textStr)
        // Filters also apply during setText. With UPC_A, a 15-digit value is cut to 11 in the
        // field. Trimming textStr to match puts the cursor at 11, inside the text.
        if (textStr.length > maxLength) {
            textStr = textStr.substring(0, maxLength)
        }
        etText.setSelection(textStr.length)
        etText.addTextChangedListener(EmptyTextWatcher())
        // Kind 13 checks what is typed against the format and hands it on, or toasts the remind text.
        ivSure.setOnClickListener(ClickDispatcher(this, 13))
    }

    companion object {
        const val UNSET: Int = 0
    }
}
