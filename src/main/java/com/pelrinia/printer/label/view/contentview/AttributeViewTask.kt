/*
 * Runs after a barcode or text view has been added to a label group. It places the view at the
 * attribute's stored position, copies the view's size into the attribute, and centers the pivot of
 * rotated views. Depending on its flags, it then records the attribute, selects the element, and
 * appends a copy to LabelViewGroup.sAttributes. kind decides both the view type and the record
 * code.
 */
package com.pelrinia.printer.label.view.contentview

import android.util.Log
import android.view.View
import android.widget.TextView
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.LabelViewGroup

/**
 * addToGroup gates recording and selection, and refresh only matters when addToGroup is true.
 * registerAttribute alone controls the sAttributes copy, so addToGroup false with
 * registerAttribute true registers the attribute without recording it.
 */
class AttributeViewTask(
    val view: View,
    val attribute: ViewAttribute,
    val addToGroup: Boolean,
    val labelViewGroup: LabelViewGroup,
    val refresh: Boolean,
    val registerAttribute: Boolean,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 needs a BarcodeView and reads its laid-out width and height; for any
                // other view the cast throws.
                val barcodeView = view as BarcodeView
                barcodeView.x = attribute.xPosition
                barcodeView.y = attribute.yPosition
                attribute.width = barcodeView.width
                attribute.height = barcodeView.height
                if (barcodeView.rotation != 0f) {
                    barcodeView.pivotX = barcodeView.width.toFloat() / 2
                    barcodeView.pivotY = barcodeView.height.toFloat() / 2
                }
                if (addToGroup) {
                    LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 7)
                    if (refresh) {
                        attribute.isSelect = true
                        labelViewGroup.selectElement(barcodeView, attribute)

                    }
                }
                // The list receives what UtilFunctions.copyAttribute returns for the attribute.
                if (registerAttribute) LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
            }
            else -> {
                val textView = view as TextView
                textView.x = attribute.xPosition
                textView.y = attribute.yPosition
                // Text views report measuredHeight and measuredWidth here, so the stored size
                // comes from the last measure pass rather than the laid-out bounds.
                attribute.height = textView.measuredHeight
                attribute.width = textView.measuredWidth
                Log.d("MyAppLog_" + "addDateTextView", attribute.width.toString())
                if (textView.rotation != 0f) {
                    textView.pivotX = textView.width.toFloat() / 2
                    textView.pivotY = textView.height.toFloat() / 2
                }
                if (addToGroup) {
                    LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 4)
                    if(refresh){
                        attribute.isSelect = true
                        labelViewGroup.selectElement(textView, attribute)

                    }
                }
                if (registerAttribute) {
                    LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
                }
            }
        }
    }

}
