/*
 * If the attribute is selected, the owner's current touch view re-lays out for it when this runs;
 * otherwise nothing happens.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattr.ViewAttribute

class PreviewBarcodeSizeAction(
    private val attribute: ViewAttribute,
    private val owner: CodeContentView
) : () -> Unit {
    override fun invoke() {
        if (attribute.isSelect) {
            owner.currentTouchView?.onLayoutChanged(attribute)
        }
    }
}
