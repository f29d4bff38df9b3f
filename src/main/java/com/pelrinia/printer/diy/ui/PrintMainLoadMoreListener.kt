/*
 * Requests the page after mStates.pageNum for the current category; an unset pageNum gives page 2.
 * It ends the load-more indicator as soon as loadTemplates returns.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class PrintMainLoadMoreListener(private val fragment: PrintMainFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val page = (fragment.mStates.pageNum.get() ?: 1) + 1
        fragment.loadTemplates(page, fragment.mStates.categoryId.get() ?: 0)
        refreshLayout.finishLoadMore()
    }

}
