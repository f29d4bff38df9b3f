/*
 * Asks the label activity for the page after the current sticker page, using page 1 and category 0
 * when unset, then ends the load-more animation.
 */
package com.pelrinia.printer.label.ui

class LabelLoadMoreListener(private val activity: LabelActivity) : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        activity.loadStickerPage((activity.mStates.stickerPage.get() ?: 1) + 1, activity.mStates.stickerCategoryId.get() ?: 0)
        refreshLayout.finishLoadMore()
    }
}
