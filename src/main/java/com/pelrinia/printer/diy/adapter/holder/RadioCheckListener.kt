/*
 * Handles radio group changes for two kinds of owner, chosen by kind. PropertyHolder.defaultKind
 * sets a PropertyHolder's text alignment, and any other kind sets a PrintSettingPopupView's print
 * concentration. The listener must match its kind, because it is cast to that type and a mismatch
 * throws ClassCastException.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.View
import android.widget.RadioGroup
import com.pelrinia.printer.R
import com.pelrinia.printer.preview.view.widget.PrintSettingPopupView

/**
 * 对齐方式
 */
class RadioCheckListener(private val kind: Int, private val listener: View.OnClickListener) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            PropertyHolder.defaultKind -> {
                listener as PropertyHolder
                // refreshControls is setting the radio from the element, so writing the same
                // alignment back is skipped.
                if (listener.updating) {
                    return
                }
                val align: Int
                // The four button maps to center and the six button to end; every other id,
                // including the five button, maps to start.
                align = if (checkedId == R.id.button_align_four) {
                    View.TEXT_ALIGNMENT_CENTER
                } else if (checkedId == R.id.button_align_six) {
                    View.TEXT_ALIGNMENT_VIEW_END
                } else {
                    View.TEXT_ALIGNMENT_VIEW_START
                }
                listener.element?.alignment = align
            }
            else -> {
                listener as PrintSettingPopupView
                // 打印浓度
                val concentration = if (checkedId == R.id.rb_line_detection_light) {
                    1
                } else if (checkedId == R.id.rb_line_detection_medium) {
                    2
                } else if (checkedId == R.id.rb_line_detection_heavy) {
                    3
                } else {
                    1
                }
                listener.concentration = concentration
            }
        }

    }
}
