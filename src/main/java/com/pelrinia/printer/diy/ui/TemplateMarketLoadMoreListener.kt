/*
 * On pull-up, requests the next market template page from the fragment's stored page, where an
 * unset page counts as 1 and gives page 2. It uses the stored category, or 0 when unset.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class TemplateMarketLoadMoreListener(
    private val fragment: TemplateMarketContentFragment
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 向上滑动加载下一页数据
        val nextPage = (fragment.states.page.get() ?: 1) + 1
        fragment.loadTemplates(nextPage, fragment.states.categoryIdState.get() ?: 0)
        refreshLayout.finishLoadMore()
    }
}
