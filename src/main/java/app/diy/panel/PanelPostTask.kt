/*
 * Posted from ImagePanel.onCheckedChanged: mode 0 attaches to the filter button, 1 to rotate, and
 * any other value to adjust.
 */
package app.diy.panel

/**
 * 延迟设置点击监听，再次点击已选中的选项时收起子面板
 */
class PanelPostTask(
    val panel: ImagePanel,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> panel.rbFilter.setOnClickListener(PanelClickListener(panel, 2))
            1 -> panel.rbRotate.setOnClickListener(PanelClickListener(panel, 0))
            else -> panel.rbAdjust.setOnClickListener(PanelClickListener(panel, 1))
        }
    }
}
