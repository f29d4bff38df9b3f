/*
 * Passes a switch's checked state to one label view setting chosen by type: 0 sticker inverse, 1
 * sticker proportional scaling, 2 border proportional scaling, and any other value image
 * proportional scaling.
 */
package com.pelrinia.printer.label.ui

import android.widget.CompoundButton

// exec-class start: com.pelrinia.printer.label.ui.LabelSwitchListener
class LabelSwitchListener(val activity: LabelActivity, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> activity.mBinding.labelView.setStickerInverse(isChecked)
            1 -> activity.mBinding.labelView.setStickerProportionalScale(isChecked)
            2 -> activity.mBinding.labelView.setBorderProportionalScale(isChecked)
            else -> activity.mBinding.labelView.setImageProportionalScale(isChecked)
        }
    }
}
// exec-class end: com.pelrinia.printer.label.ui.LabelSwitchListener
