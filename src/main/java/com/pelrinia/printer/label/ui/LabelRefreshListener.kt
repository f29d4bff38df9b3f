/*
 * Pull-to-refresh reloads page 1 of the current sticker category, or category 0 if none is set. It
 * ends the refresh at once, without waiting for the load.
 */
package com.pelrinia.printer.label.ui

class LabelRefreshListener(private val activity: LabelActivity) : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        activity.loadStickerPage(1, activity.mStates.stickerCategoryId.get() ?: 0)
        refreshLayout.finishRefresh()
    }
}
