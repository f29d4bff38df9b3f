/*
 * Loads the frame page after the one stored in mStates.framePage, treating a missing page as 1,
 * and then ends the load-more state.
 */
package com.pelrinia.printer.label.ui

/**
 * 上拉加载更多监听器
 */
class LoadMoreListener(private val activity: LabelActivity) : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val currentPage = activity.mStates.framePage.get() ?: 1
        activity.loadFramePage(currentPage + 1)
        refreshLayout.finishLoadMore()
    }
}
