/*
 * Stores the selected vertical tab index in the market fragment's selectedTab state. Unselect and
 * reselect callbacks do nothing, so tapping the active tab again changes no state.
 */
package com.pelrinia.printer.diy.ui

import com.xuexiang.xui.widget.tabbar.vertical.TabView

class TemplateMarketTabListener(
    private val fragment: TemplateMarketFragment
) : com.xuexiang.xui.widget.tabbar.VerticalTabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabView, position: Int) {
        // 切换Tab时更新当前选中的Tab索引
        fragment.states.selectedTab.set(position)
    }

    override fun onTabUnselected(tabView: TabView?, position: Int) {
        // Tab未被选中时回调
    }

    override fun onTabReselected(tabView: TabView?, position: Int) {
        // Tab重新被选中时回调
    }
}
