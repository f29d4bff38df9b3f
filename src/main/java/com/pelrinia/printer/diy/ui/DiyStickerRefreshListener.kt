package com.pelrinia.printer.diy.ui

class DiyStickerRefreshListener(
    private val fragment: DiyStickerFragment
) : Z2.g {
    /**
     * Always reloads page 1, using category 0 when none is stored.
     */
    override fun onRefresh(refreshLayout: W2.f) {
        // 下拉刷新重新加载第一页数据
        fragment.loadPage(1, fragment.mStates.categoryId.get() ?: 0)
        refreshLayout.finishRefresh()
    }
}
