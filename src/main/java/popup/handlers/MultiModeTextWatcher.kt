/*
 * Serves as a single TextWatcher for several unrelated popups and an adapter. The mode chosen at
 * construction decides how the untyped target is cast and which callback does the work. Modes 0 to
 * 5 each map to one target type, and the target must be of that type or the cast throws
 * ClassCastException on the first edit. Any mode above 5 treats the target as an ActionRunner and
 * runs it on every text change. beforeTextChanged does nothing in any mode.
 */
package popup.handlers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import action.ActionRunner
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.diy.window.QrCodePopupView
import com.pelrinia.printer.label.window.InputPrefixPopupView
import com.pelrinia.printer.label.window.InputTextPopupView
import com.pelrinia.printer.label.window.LabelRenamePopupView
import com.pelrinia.printer.scan.window.NewGroupPopupView
import com.pelrinia.printer.util.ViewUtils

class MultiModeTextWatcher(private val target: Any, private val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> { /* QrCodePopupView no-op */ }
            1 -> { /* NewGroupPopupView no-op, handled in onTextChanged */ }
            2 -> { /* TemplateTextAdapter no-op, handled in afterTextChanged */ }
            3 -> { /* InputPrefixPopupView no-op */ }
            4 -> { /* InputTextPopupView no-op */ }
            5 -> { /* LabelRenamePopupView no-op */ }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // QrCodePopupView: handled in afterTextChanged
            }
            1 -> {
                val view = target as NewGroupPopupView
                // The close icon and an active-looking confirm button show only while the field
                // has text. Clearing the field hides the icon and greys out the button.
                if (s.isNotEmpty()) {
                    ViewUtils.setVisibility(view.ivClose, View.VISIBLE)
                    view.btnConfirm.setBackgroundResource(R.drawable.bg_btn_ok)
                    ViewUtils.setTextColorRes(R.color.white, view.btnConfirm)
                } else {
                    ViewUtils.setVisibility(view.ivClose, View.GONE)
                    view.btnConfirm.setBackgroundResource(R.drawable.bg_btn_no)
                    ViewUtils.setTextColorRes(R.color.custom_label_gray_text, view.btnConfirm)
                }
            }
            2 -> {
                // TemplateTextAdapter: handled in afterTextChanged
            }
            3 -> {
                val view = target as InputPrefixPopupView
                // The popup's listener receives the full current text on every keystroke, not only
                // when the user confirms.
                view.iInputPrefixPopupView?.inputText(s.toString())
            }
            4 -> {
                val view = target as InputTextPopupView
                view.iInputTextPopupView?.inputText(s.toString())
            }
            5 -> {
                // LabelRenamePopupView: handled in afterTextChanged
            }
            else -> (target as ActionRunner).execute()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // s is nullable in this override, so each branch that reads it does nothing when
                // it is null.
                if (s != null) {
                    val view = target as QrCodePopupView
                    // Confirm is enabled only for non-empty text. The counter shows the length out
                    // of 100, so 12 characters gives "12/100".
                    view.btnConfirm.isEnabled = s.length > 0
                    view.messageText.text = "${s.length}/100"
                }
            }
            1 -> { /* NewGroupPopupView no-op, handled in onTextChanged */ }
            2 -> {
                if (s != null) {
                    val adapter = target as TemplateTextAdapter
                    val sel = adapter.selectedPosition
                    // If selectedPosition is -1, or at or past the end of the list, nothing is
                    // written and the edit is dropped.
                    if (sel >= 0 && sel < adapter.dataList.size) {
                        // The entry at the selected position must be a TemplateTextItem, or the
                        // cast throws.
                        val item = adapter.dataList[sel] as TemplateTextItem
                        item.text = s.toString()
                    }
                }
            }
            3 -> { /* InputPrefixPopupView no-op, handled in onTextChanged */ }
            4 -> { /* InputTextPopupView no-op, handled in onTextChanged */ }
            5 -> {
                if (s != null) {
                    val len = s.length
                    val view = target as LabelRenamePopupView
                    if (len > 0) {
                        ViewUtils.setTextColorRes(R.color.white, view.btnConfirm)
                        view.btnConfirm.setBackgroundResource(R.drawable.bg_btn_ok)
                    } else {
                        ViewUtils.setTextColorRes(R.color.custom_label_gray_text, view.btnConfirm)
                        view.btnConfirm.setBackgroundResource(R.drawable.bg_btn_no)
                    }
                    // Uses the same counter pattern as mode 0 but out of 50, so 7 characters shows
                    // "7/50".
                    view.tvRenameNum.text = "${s.length}/50"
                }
            }
        }
    }
}
