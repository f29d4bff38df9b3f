/*
 * Posted after a text view is added. It places the view at the attribute's position, stores its
 * measured size, centers the pivot when the view is rotated, records the attribute with code 4,
 * selects it, and appends a copy to LabelViewGroup.sAttributes. The two kinds differ only in
 * whether selection comes before or after the copy is appended.
 */
package com.pelrinia.printer.label.view.contentview

import android.widget.TextView
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.view.LabelViewGroup

class TextViewPlacementTask(
    val textView: TextView,
    val attribute: ViewAttribute,
    val labelViewGroup: LabelViewGroup,
    val kind: Int
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                textView.x = attribute.xPosition
                textView.y = attribute.yPosition
                // Measured size is used, so the stored values depend on the view having been
                // measured before the task runs.
                attribute.height = textView.measuredHeight
                attribute.width = textView.measuredWidth
                if (textView.rotation != 0f) {
                    textView.pivotX = textView.width.toFloat() / 2
                    textView.pivotY = textView.height.toFloat() / 2
                }
                LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 4)
                // Selection always happens here, unlike AttributeViewTask, where flags gate it.
                attribute.isSelect = true
                labelViewGroup.selectElement(textView, attribute)
                LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
            }
            else -> {
                textView.x = attribute.xPosition
                textView.y = attribute.yPosition
                attribute.height = textView.measuredHeight
                attribute.width = textView.measuredWidth
                if (textView.rotation != 0f) {
                    textView.pivotX = textView.width.toFloat() / 2
                    textView.pivotY = textView.height.toFloat() / 2
                }
                LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 4)
                LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
                attribute.isSelect = true
                labelViewGroup.selectElement(textView, attribute)
            }
        }

    }
}
