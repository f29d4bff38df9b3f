package com.pelrinia.printer.label.ui

import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

class RefreshHandler(
    private val activity: LabelRecordActivity
) : OnRefreshListener {

    /**
     * A refresh always restarts at page 1 with the current template type, or 0 if it is unset.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.requestTemplates(
            page = 1,
            templateType = activity.mStates.templateType.get() ?: 0
        )
        refreshLayout.finishRefresh()
    }
}
