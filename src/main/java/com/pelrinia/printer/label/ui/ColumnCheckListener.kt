/*
 * Copies the checkbox state into both the Excel model's firstRowHeader flag and the fragment's
 * enabled state.
 */
package com.pelrinia.printer.label.ui

import android.widget.CompoundButton

class ColumnCheckListener(private val fragment: SelectColumnFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.mExcelDataModel.firstRowHeader = isChecked
        fragment.mStates.enabled.set(isChecked)
    }
}
