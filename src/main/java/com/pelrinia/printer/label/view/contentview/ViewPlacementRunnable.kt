/*
 * Finishes placing a newly added border view once it is in the group. It positions the view from
 * the attribute, copies the measured size back, optionally registers an attribute copy, then loads
 * the image.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.ViewUtils
import kotlin.jvm.internal.Ref

class ViewPlacementRunnable(
    private val borderView: CustomBorderView,
    private val attribute: ViewAttribute,
    private val registerAttribute: Boolean,
    private val withBorder: Boolean,
    private val sizeRatio: Ref.FloatRef,
    private val keepRatio: Boolean,
    private val interactive: Boolean,
    private val group: LabelViewGroup
) : Runnable {
    override fun run() {
        borderView.x = attribute.xPosition
        borderView.y = attribute.yPosition
        // Measured sizes replace the attribute's width and height, so this must run after the view
        // has been measured; before that both read 0.
        val viewHeight = borderView.measuredHeight
        attribute.height = viewHeight
        val viewWidth = borderView.measuredWidth
        attribute.width = viewWidth
        // Rotated views pivot about their center.
        if (borderView.rotation != 0f) {
            borderView.pivotX = borderView.width / 2f
            borderView.pivotY = borderView.height / 2f
        }
        if (registerAttribute) {
            val clonedAttribute = UtilFunctions.copyAttribute(attribute)
            LabelViewGroup.sAttributes.add(clonedAttribute)
        }
        if (withBorder) {
            // Bordered views load with the size ratio and keepRatio, and the load callback saves
            // and records with code 7; only interactive ones are then selected.
            ViewUtils.loadImage(attribute.borderSrc, borderView, attribute, {
                group.saveAndRecord(it, 7)
            }, sizeRatio.element, keepRatio)
            if (interactive) {
                attribute.isSelect = true
                group.selectElement(borderView, attribute)
            }
        } else {
            ViewUtils.loadImage(attribute.borderSrc, borderView, attribute)
        }
    }
}
