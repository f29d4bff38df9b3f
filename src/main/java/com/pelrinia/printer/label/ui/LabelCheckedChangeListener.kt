/*
 * Reacts to the custom date switch by saving its state. It then enables or disables the date and
 * time controls and refreshes the shared date-time text through TextContentView.updateDateTime.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.view.contentview.TextContentView
import android.widget.CompoundButton

/**
 * 调用方式：LabelCheckedChangeListener(this)
 *
 * activity 是调用者的上下文
 */
class LabelCheckedChangeListener(private val activity: LabelActivity) : CompoundButton.OnCheckedChangeListener {

    /**
     * 自定义日期的开关方法
     *
     * isChecked 为 true 代表打开，为 false 代表关闭
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.mStates.dateChecked.set(isChecked)
        val timeChecked = activity.mStates.timeEnabled.get() ?: false
        val timeFormat = activity.mStates.extraText.get() ?: ""
        // Null state values fall back to empty strings and false, so updateDateTime never receives
        // null.
        val strDate = activity.mStates.dateValue.get() ?: ""
        // There are three cases. On with time enabled turns all six controls on. Off disables
        // three controls and passes an empty date. On with time disabled changes only dateChecked
        // and leaves the controls and text as they are.
        if (isChecked && timeChecked) {
            // 日期和时间相关控件设为可用
            activity.mBinding.clDate.isEnabled = true
            activity.mBinding.sbDate.isEnabled = true
            activity.mBinding.clDateFormat.isEnabled = true
            activity.mBinding.clTime.isEnabled = true
            activity.mBinding.sbTime.isEnabled = true
            activity.mBinding.clTimeFormat.isEnabled = true
            TextContentView.updateDateTime(strDate, timeFormat, isChecked, timeChecked)
        } else if (!isChecked) {
            // 日期等控件设为禁用
            activity.mBinding.sbTime.isEnabled = false
            activity.mBinding.clDate.isEnabled = false
            activity.mBinding.clDateFormat.isEnabled = false
            TextContentView.updateDateTime("", timeFormat, isChecked, timeChecked)
        }
    }
}
