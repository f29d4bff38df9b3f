/*
 * Keeps a ViewPager2 in step with a TabLayout, switching pages without animation, and logs a
 * model-specific event when the Commodity tab is selected.
 */
package app.banner

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.PrinterUtil
import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PrinterModelUtils

class TabSelectionListener(val pager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.apply {
            pager.setCurrentItem(position, false)
            val text = customView?.findViewById<TextView>(R.id.tv_tab)?.text
            // Short-circuit evaluation means the counter only rises for the Commodity tab; since
            // onTabUnselected resets it, each selection coming from another tab goes from 0 to 1
            // and logs.
            if (text == view.context.getString(R.string.Commodity) && ++BannerBindings.clickCount == 1) {
                if (PrinterModelUtils.isD2Series(PrinterModelUtils.model)) {
                    PrinterUtil.logEvent("nada_graphic1_click_d20")
                }
                if (PrinterModelUtils.isD80Series(PrinterModelUtils.model)) {
                    PrinterUtil.logEvent("nada_graphic1_click_d80")
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        BannerBindings.clickCount = 0
    }
}
