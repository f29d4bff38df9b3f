package com.pelrinia.printer.label.ui

import refreshlayout.RefreshLayout
import refreshlistener.LoadMoreListener

class LoadMoreHandler(
    private val activity: LabelRecordActivity
) : LoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // An unset page index counts as 1, so the first load-more asks for page 2.
        val nextPage = (activity.mStates.pageIndex.get() ?: 1) + 1

        activity.requestTemplates(
            page = nextPage,
            templateType = activity.mStates.templateType.get() ?: 0
        )

        refreshLayout.finishLoadMore()
    }
}
