/*
 * Restyles tabs of a SelectedBoldTabLayout as selection changes, passing true with
 * mSelectedTextSize on select and false with mTabTextSize on unselect.
 */
package com.pelrinia.printer.tattoo.view.widget

import com.google.android.material.tabs.TabLayout

class SelectedBoldTabListener(val tabLayout: SelectedBoldTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Sizes of zero or below skip the call, so the tab keeps its current style.
        if (tabLayout.mSelectedTextSize > 0) {
            SelectedBoldTabLayout.applyTabTextStyle(tab, tabLayout.mSelectedTextSize, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (tabLayout.mTabTextSize > 0) {
            SelectedBoldTabLayout.applyTabTextStyle(tab, tabLayout.mTabTextSize, false)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Do nothing
    }
}
