/*
 * Re-lays out the owner's current touch view for this attribute, only while the attribute is
 * selected; otherwise does nothing.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattr.ViewAttribute

class BarcodeSizeChangeAction(
    private val attribute: ViewAttribute,
    private val owner: CodeContentView
) : () -> Unit {
    override fun invoke() {
        if (attribute.isSelect) {
            owner.currentTouchView?.onLayoutChanged(attribute)
        }
    }
}
