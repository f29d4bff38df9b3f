/*
 * Handles taps on a GridPanel's controls by kind. Kinds 0 and 1 create a grid element with 1 and
 * 0, and other kinds open the line style popup.
 */
package app.diy.panel

import android.view.View

class LineTypeClickListener(val owner: GridPanel, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> owner.createGridElement(1)
            1 -> owner.createGridElement(0)
            2 -> {
                val context = view.context
                val lineView = owner.mLvLine
                val lineType = lineView.getLineType()
                // The popup starts from mLvLine's current type; other kinds use mLvBorder and
                // BorderListener instead.
                GridPanel.showLineStylePopup(context, lineType, LineTypeListener(owner))
            }
            else -> {
                val context = view.context
                val borderLineView = owner.mLvBorder
                val borderLineType = borderLineView.getLineType()
                GridPanel.showLineStylePopup(context, borderLineType, BorderListener(owner))
            }
        }
    }
}
