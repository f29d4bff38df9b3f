/*
 * Loads the next page of the font list when the user pulls up.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * 描述 上拉加载字体列表的监听
 */
class TemplateDecorateLoadMoreListener(private val fragment: TemplateDecorateFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no stored page index, 1 is assumed, so page 2 is loaded; index 3 loads page 4.
        val lastPageIndex = fragment.states.pageIndex.get() ?: 1
        // 加载下一页字体列表
        fragment.loadFontPage(lastPageIndex + 1)
        // 本次结束
        refreshLayout.finishLoadMore()
    }
}
