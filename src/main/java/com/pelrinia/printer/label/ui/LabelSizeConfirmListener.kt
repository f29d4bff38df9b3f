/*
 * Applies a chosen label size on LabelActivity. The index, name, dimensions and orientation are
 * stored in the states. Then labelView's print area is reset within the space bounded by
 * tvPaperInfo's bottom edge and clSavePrint's height, before the view itself is reset.
 */
package com.pelrinia.printer.label.ui

import popup.handlers.ConfirmListener

class LabelSizeConfirmListener(private val activity: LabelActivity) : ConfirmListener {
    override fun onConfirm(
        index: Int, width: Int, height: Int, label: String, check: Boolean
    ) {
        activity.states.paperType.set(index)
        activity.states.labelName.set(label)
        activity.states.labelWidth.set(width)
        activity.states.labelHeight.set(height)
        activity.states.isHorizontal.set(check)
        activity.states.sizeText.set("${width}x${height}mm")
        var paperInfoWidth = width
        var paperInfoHeight = height
        // When check is false, width and height are swapped, so a 40x30 choice becomes a 30x40
        // print area.
        if (!check) {
            paperInfoWidth = height
            paperInfoHeight = width
        }
        val allWidth: Int = activity.mBinding.tvPaperInfo.bottom
        val allHeight: Int = activity.mBinding.clSavePrint.height
        val labelView = activity.labelView
        labelView.resetPrintArea(
            paperInfoWidth, paperInfoHeight, allWidth, allHeight, false, check
        )
        labelView.resetView()
    }
}
