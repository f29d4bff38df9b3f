package com.pelrinia.printer.label.ui

/**
 * 调用方式：LabelRefreshListener2(this)
 *
 * activity 是调用者的上下文
 */
class LabelRefreshListener2(private val activity: LabelActivity) : Z2.g {

    /**
     * LabelActivity 类下的刷新事件
     */
    override fun onRefresh(refreshLayout: W2.f) {
        // Refresh always restarts at page 1; finishRefresh follows as soon as loadFontPage
        // returns.
        activity.loadFontPage(1)
        refreshLayout.finishRefresh()
    }
}
