/*
 * Tab listener that replaces the fragment's item list with the children of the category at the
 * selected tab's position.
 */
package com.pelrinia.printer.material.ui

import com.google.android.material.tabs.TabLayout
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

class MaterialMainCategoryTabListener(private val fragment: MaterialMainFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val categories: List<StickerCategoryResponse.Data>? = fragment.mStates.categories.get()
        categories?.also {
            // Positions past the end are ignored: with 3 categories, a tab at position 3 leaves
            // items unchanged. A null category list is ignored the same way.
            if (tab.position < it.size) {
                val dataBean = it[tab.position]
                fragment.mStates.items.set(dataBean.children)
            }

        }
    }
}
