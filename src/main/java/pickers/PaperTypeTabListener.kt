package pickers

import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.xuexiang.xui.widget.tabbar.TabControlView

/** Paper-type tab of the label spec popup (kind 4): keeps the chosen type and redraws the preview. */
class PaperTypeTabListener(private val view: LabelSpecPopupView, kind: Int) : TabControlView.OnTabSelectionChangedListener {
    override fun newSelection(title: String, value: String) {
        view.mPaperType = value.toInt()
        view.updatePreviewIcon()
    }
}
