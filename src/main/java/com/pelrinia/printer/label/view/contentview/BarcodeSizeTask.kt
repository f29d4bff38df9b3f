/*
 * Runnable posted on a BarcodeView that keeps the view and its attribute in step once the view
 * exists. Only the size path uses the current LabelViewGroup; the position path never touches it.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattr.ViewAttribute
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.LabelViewGroup

// kind 0 stores the laid-out size of the barcode, any other kind restores its position
class BarcodeSizeTask private constructor(
    val kind: Int,
    val barcodeView: BarcodeView,
    val attribute: ViewAttribute
) : Runnable {
    /**
     * Argument order picks the kind: view first gives kind 1 (position), and attribute first gives
     * kind 0 (size).
     */
    constructor(
        barcodeView: BarcodeView,
        attribute: ViewAttribute,
    ) : this(1, barcodeView, attribute)

    constructor(attribute: ViewAttribute, barcodeView: BarcodeView) : this(
        0,
        barcodeView,
        attribute
    )

    override fun run() {
        when (kind) {
            0 -> {
                // Width and height are read when the task runs, so a size change caused by new
                // content is captured after relayout.
                attribute.width = barcodeView.width
                attribute.height = barcodeView.height
                LabelViewGroup.sGroupRef?.get()?.let {
                    LabelViewGroup.saveAndRecord(it, attribute, 26)
                }
                LabelViewGroup.sGroupRef?.get()?.updateHandles()
            }
            else -> {
                barcodeView.x = attribute.xPosition.toFloat()
                barcodeView.y = attribute.yPosition.toFloat()
            }
        }
    }

}
