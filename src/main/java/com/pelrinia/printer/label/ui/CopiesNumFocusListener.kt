/*
 * When the copies field on the label print preview loses focus while it is empty, it is refilled
 * with "1", so leaving the field blank does not leave it empty.
 */
package com.pelrinia.printer.label.ui

import android.text.TextUtils
import android.view.View

// exec-class start: com.pelrinia.printer.label.ui.CopiesNumFocusListener
class CopiesNumFocusListener(val activity: LabelPrintPreviewActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, isFocus: Boolean) {
        if (!isFocus
            && (TextUtils.isEmpty(activity.mBinding.etCopiesNum.text)
                    || activity.mBinding.etCopiesNum.text.isEmpty())
        ) {
            activity.mBinding.etCopiesNum.setText("1")
        }
    }
}
// exec-class end: com.pelrinia.printer.label.ui.CopiesNumFocusListener
