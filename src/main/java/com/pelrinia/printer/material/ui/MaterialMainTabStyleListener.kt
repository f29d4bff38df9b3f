/*
 * Tab listener that recolours a deselected tab's title and, on selection, loads the first sticker
 * page for the category at that tab's position in the fragment's item list.
 */
package com.pelrinia.printer.material.ui

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils

class MaterialMainTabStyleListener(private val fragment: MaterialMainFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Only tabs whose custom view holds tab_title are recoloured.
        val textView =
            tab.customView?.findViewById<TextView>(R.id.tab_title)
        textView?.also {
            ViewUtils.setTextColorRes(R.color.second_text_color, it)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val list = fragment.mStates.items.get()
        // Nothing loads while items are null or empty, or when the tab has no custom view
        // containing tab_title.
        if (!list.isNullOrEmpty()) {
            val customView = tab.customView
            val textView = customView?.findViewById<TextView>(R.id.tab_title)
            textView?.also {
                // Items are indexed by tab position, so the tab order must match the item list set
                // by the category tab listener.
                val dataBean = list[tab.position]
                fragment.loadStickers(1, dataBean.categoryId)
            }

        }

    }
}
