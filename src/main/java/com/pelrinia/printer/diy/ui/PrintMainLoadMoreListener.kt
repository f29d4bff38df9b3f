package com.pelrinia.printer.diy.ui

class PrintMainLoadMoreListener(private val fragment: PrintMainFragment) : Z2.e_2 {
    override fun onLoadMore(refreshLayout: W2.f) {
        // An unset page counts as 1, so the next load asks for page 2.
        val page = (fragment.mStates.pageNum.get() ?: 1) + 1
        fragment.loadTemplates(page, fragment.mStates.categoryId.get() ?: 0)
        refreshLayout.finishLoadMore()
    }

}
