/*
 * Places an indicator image under the first tab once, on the first layout change of the tab layout
 * that finds a tab, then unregisters itself.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabIndicatorLayoutListener(
    val tabLayout: TabLayout,
    val indicator: ImageTabLayoutIndicator
) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (tabLayout.tabCount <= 0) return

        val tab = tabLayout.getTabAt(0) ?: return
        val tabView = tab.view

        // Example: a tab at left 40 and 120 wide has its centre at 100, so an indicator 30 wide
        // gets translationX 85.
        val tabCenterX = tabView.left + tabView.width / 2f
        val offset = tabCenterX - indicator.width / 2f
        indicator.translationX = offset
        indicator.visibility = View.VISIBLE
        // Removed only after a successful placement, so layouts that find no tabs leave the
        // listener waiting.
        tabLayout.removeOnLayoutChangeListener(this)
    }
}
