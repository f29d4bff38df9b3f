/*
 * Click handler for an already-checked effect button: each mode runs the same steps, clearing
 * rgEffect, which unchecks it, and collapsing the sub-panel through resetSubPanel.
 */
package app.diy.panel

import android.view.View

class PanelClickListener(
    val panel: ImagePanel,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                panel.rgEffect.clearCheck()
                panel.resetSubPanel(panel.layout)
            }

            1 -> {
                panel.rgEffect.clearCheck()
                panel.resetSubPanel(panel.layout)
            }

            else -> {
                panel.rgEffect.clearCheck()
                panel.resetSubPanel(panel.layout)
            }
        }
    }
}
