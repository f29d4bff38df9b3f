/*
 * Handles the sticker category tabs on the label activity. Selecting a tab highlights its title,
 * scrolls the sticker list to the top, sets pageLoading to 1, and loads page 1 of the category at
 * the tab's position. Selection does nothing if no categories are loaded or the tab lacks its
 * title view. Unselecting restores the title color, and reselecting does nothing.
 */
package com.pelrinia.printer.label.ui

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils

class LabelStickerTabListener(
    val activity: LabelActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val states = activity.states
        val categories = states.stickerCategories.get() ?: return
        val categoryTvTitle = tab.customView?.findViewById<TextView>(R.id.tabText_view) ?: return
        with(activity) {
            val rvSticker = mBinding.rvStickerAdapter
            ViewUtils.setTextColorRes(R.color.color2280ee, categoryTvTitle)
            rvSticker.scrollToPosition(0)
            states.pageLoading.set(1)
            // tab.position indexes stickerCategories directly, so the tabs must be in the same
            // order as the categories.
            loadStickerPage(1, categories[tab.position].categoryId) // 默认加载第一页内容
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tabText_view)?.let {
            ViewUtils.setTextColorRes(R.color.color333333, it)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
