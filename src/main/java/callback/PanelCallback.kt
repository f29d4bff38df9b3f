/*
 * Fills the sticker panel once the sticker category request answers, with one pager page per
 * category and a tab row kept in step with the pager. One class serves as result handler, tab
 * listener and tab icon provider. onResult hands ViewHelper a fresh instance to act in the latter
 * two roles.
 */
package callback

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.diy.panel.StickerPanel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.MyPagerAdapter
import com.pelrinia.printer.diy.ui.DiyStickerFragment
import com.pelrinia.printer.diy.view.ExpandAnimator
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import ui.helper.ViewHelper

class PanelCallback(private val panel: ExpandAnimator, kind: Int) : DataResult.Result<StickerCategoryResponse>,
    TabLayout.OnTabSelectedListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onResult(dataResult: DataResult<StickerCategoryResponse>) {
        val stickerPanel = panel as StickerPanel
        // A missing pager or a failed response leaves the panel unchanged. The panel must be a
        // StickerPanel, or the cast throws.
        val pager = stickerPanel.viewPager ?: return
        if (!dataResult.responseStatus.isSuccess) return
        val categories = dataResult.result.data
        pager.adapter = MyPagerAdapter(pager.context as FragmentActivity).apply {
            fragments = categories.map { DiyStickerFragment(it.categoryId) }
        }
        // tabLayout is asserted non-null here, so a panel that has a pager but no tab row throws.
        ViewHelper.setupStickerTabs(stickerPanel.tabLayout!!, categories, PanelCallback(panel, 2))
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        (panel as StickerPanel).viewPager?.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tab positions 0 to 3 each take the icon at that index.
        val icons = intArrayOf(R.drawable.text_select_icon, R.drawable.background_unselect_icon, R.drawable.filter_unselect_icon, R.drawable.element_unselect_icon)
        tab.customView = ImageView(panel.context).apply { id = R.id.tabIcon; setImageResource(icons[position]) }
    }
}
