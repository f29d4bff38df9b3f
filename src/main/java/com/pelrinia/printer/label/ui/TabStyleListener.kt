/*
 * Colours the tab_text view inside each tab's custom view: white when the tab is selected and
 * tab_unselected when it loses selection. Tabs without a custom view, or without that text view,
 * keep their colour.
 */
package com.pelrinia.printer.label.ui

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils

/**
 * 标签样式监听器
 */
class TabStyleListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView?>(R.id.tab_text)
            ?.let { ViewUtils.setTextColorRes(R.color.white, it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val titleView = tab.customView?.findViewById<TextView?>(R.id.tab_text)
        if (titleView != null) {
            ViewUtils.setTextColorRes(R.color.tab_unselected, titleView)
        }
    }

    /**
     * Reselecting a tab keeps the selected colour it already has.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // 不处理
    }
}
