/*
 * Reacts to the date checkbox on the label screen: it always records the new checked state in
 * dateSwitchChecked. When both isDateSwitchOn and the new state are on, it enables the date and
 * time controls and refreshes TextContentView's date-time with the stored format and suffix. When
 * unchecked, it disables part of those controls and refreshes with an empty suffix.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.view.contentview.TextContentView
import android.widget.CompoundButton

class LabelDateSwitchListener(
    val activity: LabelActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(activity) {
            // isDateSwitchOn is a separate state from dateSwitchChecked. A check while it is false
            // changes only dateSwitchChecked.
            val isDateSwitchOn = states.isDateSwitchOn.get() ?: false
            states.dateSwitchChecked.set(isChecked)
            val format = states.dateFormat.get() ?: ""
            val suffix = states.dateSuffix.get() ?: ""

            if (isDateSwitchOn && isChecked) { // 年月日可操作
                mBinding.clDate.isEnabled = true
                mBinding.sbDate.isEnabled = true
                mBinding.clDateFormat.isEnabled = true
                mBinding.clTime.isEnabled = true
                mBinding.sbTime.isEnabled = true
                mBinding.clTimeFormat.isEnabled = true

                TextContentView.updateDateTime(
                        format,
                        suffix, isDateSwitchOn, isChecked
                )
            } else if (!isChecked) { // 选择框关闭, 年月日, 时分秒等不可操作
                mBinding.sbDate.isEnabled = false
                mBinding.clTime.isEnabled = false
                mBinding.clTimeFormat.isEnabled = false

                TextContentView.updateDateTime(
                        format,
                        "", isDateSwitchOn, isChecked
                )
            }
        }
    }
}
