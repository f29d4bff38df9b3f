package app.diy.panel

import android.view.View

class LineTypeClickListener(val owner: GridPanel, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val b = this.owner
        when (this.kind) {
            // The mapping is crossed: kind 0 passes 1 and kind 1 passes 0.
            0 -> b.createGridElement(1)
            1 -> b.createGridElement(0)
            2 -> {
                val context = view.context
                val k = b.mLvLine
                val int = k.getLineType()
                // The current line type is handed over so the popup opens on it. The result goes
                // to the grid line, not the border.
                GridPanel.showLineStylePopup(context, int, LineTypeListener(b))
            }
            else -> {
                val context2 = view.context
                val k2 = b.mLvBorder
                val int2 = k2.getLineType()
                GridPanel.showLineStylePopup(context2, int2, BorderListener(b))
            }
        }
    }
}
