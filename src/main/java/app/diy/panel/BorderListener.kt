/*
 * Pushes picker results into the owner GridPanel: a value change sets the element's rowNum, and a
 * confirmed line type updates mLvBorder and the element's borderType.
 */
package app.diy.panel

import com.pelrinia.printer.diy.view.OnValueChangeListener
import popup.handlers.SingleConfirmListener

class BorderListener(val owner: GridPanel) : OnValueChangeListener,
    SingleConfirmListener {
    override fun onValueChange(rowNum: Int) {
        owner.element?.rowNum = rowNum
    }

    override fun onConfirm(lineType: Int) {
        owner.mLvBorder.setLineType(lineType)
        owner.element?.borderType = lineType
    }
}
