/*
 * Loads the next font page when the list is pulled up. It reads the current page from state and
 * treats null as page 1, so the first load asks for page 2.
 */
package com.pelrinia.printer.label.ui

/**
 * 调用方式：LabelLoadMoreListener2(this)
 *
 * activity 是调用者的上下文
 */
class LabelLoadMoreListener2(private val activity: LabelActivity) : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    /**
     * LabelActivity 类下的追加事件
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val page = activity.mStates.typefacePage.get() ?: 1
        activity.loadFontPage(page + 1)
        refreshLayout.finishLoadMore()
    }
}
