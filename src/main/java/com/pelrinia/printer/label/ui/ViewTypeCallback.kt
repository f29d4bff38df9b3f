/*
 * Acts on the label view's current element type only when the value is below 1. For type 0 it
 * writes a non-empty textContent into the selected attribute, sizes the attribute from the
 * element's corner coordinates, adds a copy to elementAttributes and refreshes the handles. For
 * type 2 it passes the selected attribute to saveAndRecord with 11, provided a group reference is
 * held.
 */
package com.pelrinia.printer.label.ui

import app.callback.UnaryFunction
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.view.LabelViewGroup
import app.viewattr.ViewAttribute

class ViewTypeCallback(private val labelActivity: LabelActivity) : UnaryFunction<Int> {
    override fun invoke(value: Int) {
        if (value < 1) {
            val view: LabelViewGroup = labelActivity.mLabelView
            val viewType = view.getViewType()
            // A null view type ends the call.
            var type: Int = viewType?.toInt() ?: return
            when (type) {
                0 -> {
                    val states = labelActivity.mStates
                    val textContent = states.textContent.get() ?: ""
                    if (textContent.isEmpty()) return
                    val selected = LabelViewGroup.sSelectedAttribute
                    if (selected != null) {
                        selected.text = textContent
                        val corners = view.getElementCorners(selected)
                        // The corners are read as x0, y0, x1, y1; e.g. 10, 20, 110, 60 gives width
                        // 100 and height 40.
                        val x0 = (corners[0] as Number).toFloat()
                        val y0 = (corners[1] as Number).toFloat()
                        val x1 = (corners[2] as Number).toFloat()
                        val y1 = (corners[3] as Number).toFloat()
                        selected.width = (x1 - x0).toInt()
                        selected.height = (y1 - y0).toInt()
                        view.elementAttributes.add(UtilFunctions.copyAttribute(selected))
                        UtilFunctions.updateStoredAttribute(selected)
                        view.updateHandles()
                    }
                }

                2 -> {
                    val selected: ViewAttribute? = LabelViewGroup.sSelectedAttribute
                    if (selected != null) {
                        // If sGroupRef or the object it refers to is null, the elvis return ends
                        // the call without saving.
                        LabelViewGroup.saveAndRecord(LabelViewGroup.sGroupRef?.get() ?: return, selected, 11)
                    }
                }

                else -> {}
            }
        }
    }

}
