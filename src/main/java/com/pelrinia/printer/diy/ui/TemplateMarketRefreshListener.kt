/*
 * On pull-to-refresh, reloads page 1 of market templates for the stored category, or category 0
 * when unset, then immediately ends the refresh animation.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TemplateMarketRefreshListener(
    private val fragment: TemplateMarketContentFragment
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 下拉刷新重新加载第一页数据
        fragment.loadTemplates(1, fragment.states.categoryIdState.get() ?: 0)
        refreshLayout.finishRefresh()
    }
}
