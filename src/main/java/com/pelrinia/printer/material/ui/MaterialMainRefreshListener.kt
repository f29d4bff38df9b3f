package com.pelrinia.printer.material.ui

import W2.f
import Z2.g

class MaterialMainRefreshListener(private val fragment: MaterialMainFragment) : g {
    override fun onRefresh(refreshLayout: f) {
        val categoryId = fragment.mStates.categoryId.get() ?: 0
        // Refresh always restarts at page 1 of the current category, or 0 if unset.
        fragment.loadStickers(1, categoryId)
        refreshLayout.finishRefresh()
    }
}
