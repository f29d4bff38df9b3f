/*
 * Recolours a tab's custom title view when its selection changes: icon_menu_color when selected
 * and mid_gray when unselected. Reselecting a tab does nothing.
 */
package com.pelrinia.printer.print.ui

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils

/** TabLayout 标签选中/未选中时动态切换文字颜色的监听器 */
class TabColorListener : TabLayout.OnTabSelectedListener{
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab with no custom view or no tv_tab_title is left unchanged, because the lookup
        // yields null.
        val tv: TextView? = tab.customView?.findViewById(R.id.tv_tab_title)
        tv?.let { ViewUtils.setTextColorRes(R.color.icon_menu_color, it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tv: TextView? = tab.customView?.findViewById(R.id.tv_tab_title)
        tv?.let { ViewUtils.setTextColorRes(R.color.mid_gray, it) }
    }

}
