/*
 * Loads the next page of templates when the list is scrolled to its end. It uses the stored page
 * index plus one, so page 2 when the index is unset, and the stored template type, then closes the
 * load indicator.
 */
package com.pelrinia.printer.label.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class LoadMoreHandler(
    private val activity: LabelRecordActivity
) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val nextPage = (activity.mStates.pageIndex.get() ?: 1) + 1

        activity.requestTemplates(
            pageIndex = nextPage,
            templateType = activity.mStates.templateType.get() ?: 0
        )

        refreshLayout.finishLoadMore()
    }
}
