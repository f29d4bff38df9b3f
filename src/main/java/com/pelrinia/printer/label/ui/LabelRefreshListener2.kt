/*
 * On pull-to-refresh it always reloads font page 1 and ends the refresh indicator as soon as
 * loadFontPage returns.
 */
package com.pelrinia.printer.label.ui

/**
 * 调用方式：LabelRefreshListener2(this)
 *
 * activity 是调用者的上下文
 */
class LabelRefreshListener2(private val activity: LabelActivity) : com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * LabelActivity 类下的刷新事件
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        activity.loadFontPage(1)
        refreshLayout.finishRefresh()
    }
}
