/*
 * Handles both step buttons of a NumberAdjuster, moving its value by one within minValue to
 * maxValue and keeping the buttons' enabled state in line with the bounds.
 */
package com.pelrinia.printer.diy.view

import android.view.View
import com.pelrinia.printer.util.PrinterUtils

class NumberAdjusterClickListener(val owner: NumberAdjuster, val mode: Int) : View.OnClickListener {
    // mode 0 为减一按钮，其余为加一按钮
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A step that would leave the range does nothing. Reaching the bound disables this
                // button, and any accepted step re-enables the opposite one; with minValue 1 and
                // value 2, subtracting sets 1 and greys out the subtract button.
                val newValue = owner.getValue() - 1
                if (newValue.compareTo(owner.minValue) >= 0) {
                    if (newValue.compareTo(owner.minValue) == 0) {
                        PrinterUtils.setViewEnabledWithAlpha(owner.mBtnSubtract, false)
                    }
                    PrinterUtils.setViewEnabledWithAlpha(owner.mBtnAdd, true)
                    owner.setValue(newValue)
                    // Here the listener runs before mTvValue is refreshed, while the add branch
                    // refreshes the text first, which matters if a listener reads mTvValue.
                    if (owner.valueChangeListener != null) {
                        owner.valueChangeListener!!.onValueChange(newValue)
                    }
                    owner.mTvValue.setText(owner.getValue().toString())
                }
            }
            else -> {
                val newValue = owner.getValue() + 1
                if (newValue.compareTo(owner.maxValue) <= 0) {
                    if (newValue.compareTo(owner.maxValue) == 0) {
                        PrinterUtils.setViewEnabledWithAlpha(owner.mBtnAdd, false)
                    }
                    PrinterUtils.setViewEnabledWithAlpha(owner.mBtnSubtract, true)
                    owner.setValue(newValue)
                    owner.mTvValue.setText(owner.getValue().toString())
                    if (owner.valueChangeListener != null) {
                        owner.valueChangeListener!!.onValueChange(owner.getValue())
                    }
                }
            }
        }
    }
}
