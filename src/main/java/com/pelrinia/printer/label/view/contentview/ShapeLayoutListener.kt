/*
 * Runs once after a shape or line view is laid out, placing it at the element's stored position
 * and centring its pivot when it is rotated. Mode 0 expects a CustomLineView and keeps an
 * element's non-zero stored size. Any other mode expects a CustomShapeView and always takes the
 * measured size. refreshData gates saving, selectAfter adds selection on top of it, and
 * recordLabel appends a copyAttribute result to LabelViewGroup.sAttributes.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.view.ViewTreeObserver
import com.pelrinia.printer.label.view.CustomLineView
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.viewattr.ViewAttribute

class ShapeLayoutListener(
    val target: View,
    val element: ViewAttribute,
    val refreshData: Boolean,
    val labelViewGroup: LabelViewGroup,
    val selectAfter: Boolean,
    val recordLabel: Boolean,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        when (mode) {
            0 -> {
                val view = this.target as CustomLineView
                // Removed before the view is changed, so it fires only for this layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                view.x = element.xPosition
                view.y = element.yPosition
                // Only an element of width 0 takes the measured size; a restored line of width 200
                // keeps it.
                if (element.width == 0) {
                    element.height = view.measuredHeight
                    element.width = view.measuredWidth
                }
                if (view.rotation != 0f) {
                    // Pivot at the centre, so a 200 by 14 view rotates about (100, 7).
                    val halfWidth = view.width / 2f
                    val halfHeight = view.height / 2f
                    view.pivotX = halfWidth
                    view.pivotY = halfHeight
                }
                if (refreshData) {
                    labelViewGroup.saveAndRecord(element)

                    if (selectAfter) {
                        element.isSelect = true
                        labelViewGroup.selectElement(view, element)
                    }
                }
                if (recordLabel) {
                    LabelViewGroup.sAttributes.add(com.bumptech.glide.UtilFunctions.copyAttribute(element))
                }

            }
            else -> {
                // Any non-zero mode throws ClassCastException unless the target is a
                // CustomShapeView.
                val view = this.target as CustomShapeView
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                view.x = element.xPosition
                view.y = element.yPosition

                element.height = view.measuredHeight
                element.width = view.measuredWidth

                if (view.rotation != 0f) {
                    val halfWidth = view.width / 2f
                    val halfHeight = view.height / 2f
                    view.pivotX = halfWidth
                    view.pivotY = halfHeight
                }

                if (refreshData) {
                    labelViewGroup.saveAndRecord(element)

                    if (selectAfter) {
                        element.isSelect = true
                        labelViewGroup.selectElement(view, element)
                    }
                }

                if (recordLabel) LabelViewGroup.sAttributes.add(com.bumptech.glide.UtilFunctions.copyAttribute(element))
            }
        }

    }
}
