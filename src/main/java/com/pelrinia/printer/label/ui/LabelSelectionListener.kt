package com.pelrinia.printer.label.ui

class LabelSelectionListener(
    val activity: LabelActivity
) : d4.c {

    override fun newSelection(title: String, value: String) {
        // value must be a decimal integer string, or toInt throws NumberFormatException.
        activity.states.selection.set(value.toInt())
    }
}
