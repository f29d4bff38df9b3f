/*
 * Stores the tab control's chosen value as the activity's integer selection; a non-numeric value
 * throws NumberFormatException.
 */
package com.pelrinia.printer.label.ui

class LabelSelectionListener(
    val activity: LabelActivity
) : com.xuexiang.xui.widget.tabbar.TabControlView.OnTabSelectionChangedListener {

    override fun newSelection(title: String, value: String) {
        activity.states.selection.set(value.toInt())
    }
}
