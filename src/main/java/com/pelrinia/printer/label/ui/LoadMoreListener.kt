package com.pelrinia.printer.label.ui

/**
 * 上拉加载更多监听器
 */
class LoadMoreListener(private val activity: LabelActivity) : Z2.e_2 {
    override fun onLoadMore(refreshLayout: W2.f) {
        // A missing page number is treated as 1, so the next load asks for page 2.
        val currentPage = activity.mStates.typefacePage.get() ?: 1
        activity.loadFramePage(currentPage + 1)
        refreshLayout.finishLoadMore()
    }
}
