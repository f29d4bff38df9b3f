/*
 * Serves two views on the label print preview: closing the soft keyboard drops focus from the
 * copies field, and choosing a tab sets the activity's spec index.
 */
package com.pelrinia.printer.label.ui

// exec-class start: com.pelrinia.printer.label.ui.CopiesNumInputCallback
class CopiesNumInputCallback(val activity: LabelPrintPreviewActivity) : com.xuexiang.xui.utils.KeyboardUtils.SoftKeyboardToggleListener, com.xuexiang.xui.widget.tabbar.TabControlView.OnTabSelectionChangedListener {
    override fun onToggleSoftKeyboard(isShow: Boolean) {
        if (!isShow && activity.mBinding.etCopiesNum.hasFocus()) {
            activity.mBinding.etCopiesNum.clearFocus()
        }
    }

    override fun newSelection(key: String?, label: String?) {
        // The tab's label text, not its key, is parsed as the integer index.
        activity.specIndex = label!!.toInt()
    }
}
// exec-class end: com.pelrinia.printer.label.ui.CopiesNumInputCallback
