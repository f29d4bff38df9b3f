/*
 * Requests the next sticker page, using the fragment's stored page and category, with category 0
 * when none is stored.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class DiyStickerLoadMoreListener(
    private val fragment: DiyStickerFragment
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 向上滑动加载下一页数据
        val nextPage = (fragment.mStates.page.get() ?: 1) + 1
        fragment.loadPage(nextPage, fragment.mStates.categoryId.get() ?: 0)
        refreshLayout.finishLoadMore()
    }
}
