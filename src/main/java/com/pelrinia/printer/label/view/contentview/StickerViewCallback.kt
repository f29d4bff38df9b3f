/*
 * Passes each sticker attribute it receives to the label group's saveAndRecord with code 7.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattr.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup

class StickerViewCallback(private val labelViewGroup: LabelViewGroup) :
    (ViewAttribute) -> Unit {
    override fun invoke(viewAttribute: ViewAttribute) {
        with(labelViewGroup) {
            saveAndRecord(viewAttribute, 7)
        }
    }
}
