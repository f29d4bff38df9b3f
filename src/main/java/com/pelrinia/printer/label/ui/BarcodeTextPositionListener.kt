/*
 * Maps the barcode text-position radio buttons to a CodeContentView text-position code: bottom
 * gives 2, none gives 0 and top gives 1.
 */
package com.pelrinia.printer.label.ui

import android.widget.RadioGroup
import com.pelrinia.printer.label.view.contentview.CodeContentView

/**
 * 条码文字位置监听器
 */
class BarcodeTextPositionListener(private val activity: LabelActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when {
            // The buttons are read directly and checkedId is ignored; if none is checked, the
            // position stays as it was.
            activity.mBinding.rbBarcodeBottomText.isChecked -> CodeContentView.setTextPosition(2)
            activity.mBinding.rbBarcodeNoneText.isChecked -> CodeContentView.setTextPosition(0)
            activity.mBinding.rbBarcodeTopText.isChecked -> CodeContentView.setTextPosition(1)
        }
    }
}
