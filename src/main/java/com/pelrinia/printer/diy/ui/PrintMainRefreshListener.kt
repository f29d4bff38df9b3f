package com.pelrinia.printer.diy.ui

class PrintMainRefreshListener(private val fragment: PrintMainFragment) : Z2.g {
    override fun onRefresh(refreshLayout: W2.f) {
        // Refresh always goes back to page 1 of the current category, or category 0 if unset.
        fragment.loadTemplates(1, fragment.mStates.categoryId.get() ?: 0)
        refreshLayout.finishRefresh()
    }

}
