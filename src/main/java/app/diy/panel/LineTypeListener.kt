/*
 * Applies a confirmed line type to owner.mLvLine and the element's lineType, and ties the panel to
 * popup visibility: showing closes the owner's layout panel, and hiding reopens it only while the
 * element is still selected.
 */
package app.diy.panel

import com.brabenia.common.manager.VisibilityListener
import popup.handlers.SingleConfirmListener

class LineTypeListener(val owner: GridPanel) : VisibilityListener,
    SingleConfirmListener {
    override fun onConfirm(lineType: Int) {
        owner.mLvLine.setLineType(lineType)
        owner.element?.lineType = lineType
    }

    override fun onShow() {
        owner.element?.let {
            owner.layout!!.closePanel(false)
        }
    }

    override fun onHide() {
        owner.element?.let { one ->
            if (one.isSelected) {
                owner.layout!!.showPanel(1, one)
            }
        }
    }
}
