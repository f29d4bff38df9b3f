/*
 * Asks for the page after pageIndex, and a missing index counts as 1, so the first load-more
 * requests page 2. It then calls finishLoadMore at once.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class TemplatePostNotesLoadMoreListener(val fragment: TemplatePostNotesFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadFontPage((fragment.mStates.pageIndex.get() ?: 1) + 1)
        refreshLayout.finishLoadMore()
    }
}
