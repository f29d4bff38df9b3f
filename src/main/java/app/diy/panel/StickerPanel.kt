/*
 * Sticker panel for ExpandAnimator. It reports an element count of 4 and gives the sticker layout
 * resource from getElementHeight. Each time the panel is shown, it looks up the tab layout, pager,
 * icon and title in the expanded layout and requests sticker categories from PrintRepository with
 * a PanelCallback bound to this panel.
 */
package app.diy.panel

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import callback.PanelCallback
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ExpandAnimator
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.mvvm.data.PrintRepository

/**
 * 贴纸面板
 */
class StickerPanel : ExpandAnimator() {

    var tabLayout: TabLayout? = null

    var viewPager: ViewPager2? = null

    // 贴纸的icon
    lateinit var stickerIcon: AppCompatImageView

    // 贴纸的title
    lateinit var titleText: AppCompatTextView


    override fun getElementCount(): Int = 4

    /**
     * This returns a layout resource id, not a size in pixels.
     */
    override fun getElementHeight(): Int = R.layout.panel_sticker

    override fun showLayout(expandLayout: ExpandLayout, element: Element?) {
        super.showLayout(expandLayout, element)
        tabLayout = expandLayout.findViewById(R.id.stickerTabLayout)
        viewPager = expandLayout.findViewById(R.id.stickerVp)
        // These lateinit fields are assigned only here, so reading them before the first
        // showLayout throws UninitializedPropertyAccessException.
        stickerIcon = expandLayout.findViewById(R.id.stickerIcon)
        titleText = expandLayout.findViewById(R.id.titleText)
        // The request is made on every show, and only after all four views have been looked up.
        PrintRepository.getStickerCategory(PanelCallback(this, 1))
    }

    /**
     * Left empty, so the selected element has no effect on this panel.
     */
    override fun bindElement(element: Element?) {}


}
