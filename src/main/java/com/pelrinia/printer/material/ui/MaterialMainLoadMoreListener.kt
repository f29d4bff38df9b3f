/*
 * Load-more handler that requests the next sticker page for the stored category.
 */
package com.pelrinia.printer.material.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MaterialMainLoadMoreListener(private val fragment: MaterialMainFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A null page counts as 1, so the first load-more asks for page 2.
        val page = (fragment.mStates.page.get() ?: 1) + 1
        val categoryId = fragment.mStates.categoryId.get() ?: 0
        fragment.loadStickers(page, categoryId)
        refreshLayout.finishLoadMore()
    }
}
