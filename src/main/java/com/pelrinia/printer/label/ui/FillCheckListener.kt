/*
 * Applies the fill checkbox to the selected shape only when a selection and a live shape view
 * exist, the viewType is 6 and the value differs. It then saves and records the change with code
 * 27.
 */
package com.pelrinia.printer.label.ui

import android.widget.CompoundButton
import com.pelrinia.printer.label.view.LabelViewGroup

class FillCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val attr = LabelViewGroup.sSelectedAttribute ?: return
        val shape = LabelViewGroup.sShapeViewRef?.get() ?: return
        if (attr.viewType != 6 || attr.shapeIsFill == isChecked) return
        attr.shapeIsFill = isChecked
        shape.setIsFill(isChecked)
        LabelViewGroup.sGroupRef?.get()?.let { LabelViewGroup.saveAndRecord(it, attr, 27) }
    }
}
