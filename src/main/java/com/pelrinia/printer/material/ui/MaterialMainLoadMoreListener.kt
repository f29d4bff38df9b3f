package com.pelrinia.printer.material.ui

import W2.f
import Z2.e_2

class MaterialMainLoadMoreListener(private val fragment: MaterialMainFragment) : e_2 {
    override fun onLoadMore(refreshLayout: f) {
        // Requests the page after the stored one, so page 2 when no page is stored.
        val page = (fragment.mStates.page.get() ?: 1) + 1
        // Category 0 is used when none is selected.
        val categoryId = fragment.mStates.categoryId.get() ?: 0
        fragment.loadStickers(page, categoryId)
        refreshLayout.finishLoadMore()
    }
}
