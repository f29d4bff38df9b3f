/*
 * Passes keyboard and tab callbacks to the label print popup: hiding the soft keyboard clears
 * focus from the copies field, and a tab selection sets printThickness.
 */
package com.pelrinia.printer.label.window

import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.tabbar.TabControlView

class LabelPrintInputListener(private val popupView: LabelPrintPopupView) : KeyboardUtils.SoftKeyboardToggleListener, TabControlView.OnTabSelectionChangedListener {
    override fun onToggleSoftKeyboard(isOn: Boolean) {
        if (!isOn && popupView.etCopiesNum.hasFocus())
            popupView.etCopiesNum.clearFocus()
    }

    override fun newSelection(key: String, value: String?) {
        // The tab value must be a non-null integer string, or this throws.
        popupView.printThickness = value!!.toInt()
    }
}
