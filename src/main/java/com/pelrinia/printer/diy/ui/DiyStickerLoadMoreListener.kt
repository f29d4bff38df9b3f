package com.pelrinia.printer.diy.ui

class DiyStickerLoadMoreListener(
    private val fragment: DiyStickerFragment
) : Z2.e_2 {
    override fun onLoadMore(refreshLayout: W2.f) {
        // 向上滑动加载下一页数据
        val nextPage = (fragment.mStates.page.get() ?: 1) + 1
        fragment.loadPage(nextPage, fragment.mStates.categoryId.get() ?: 0)
        refreshLayout.finishLoadMore()
    }
}
