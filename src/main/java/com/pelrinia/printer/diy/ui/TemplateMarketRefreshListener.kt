package com.pelrinia.printer.diy.ui

class TemplateMarketRefreshListener(
    private val fragment: TemplateMarketContentFragment
) : Z2.g {
    /**
     * Always reloads page 1, using category 0 when none is stored.
     */
    override fun onRefresh(refreshLayout: W2.f) {
        // 下拉刷新重新加载第一页数据
        fragment.loadTemplates(1, fragment.mStates.categoryIdState.get() ?: 0)
        refreshLayout.finishRefresh()
    }
}
