/*
 * Pull-to-refresh reloads frame page 1 through loadFramePage and then ends the layout's refresh
 * state.
 */
package com.pelrinia.printer.label.ui

/**
 * 下拉刷新监听器
 */
class RefreshListener(private val activity: LabelActivity) : com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        activity.loadFramePage(1)
        refreshLayout.finishRefresh()
    }
}
