package com.pelrinia.printer.label.ui

/**
 * 下拉刷新监听器
 */
class RefreshListener(private val activity: LabelActivity) : Z2.g {

    override fun onRefresh(refreshLayout: W2.f) {
        // A refresh always reloads from the first page.
        activity.loadFramePage(1)
        refreshLayout.finishRefresh()
    }
}
