/*
 * On pull-to-refresh, requests page 1 of templates for the stored template type (0 when unset) and
 * then ends the refresh animation.
 */
package com.pelrinia.printer.label.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshHandler(
    private val activity: LabelRecordActivity
) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.requestTemplates(
            pageIndex = 1,
            templateType = activity.mStates.templateType.get() ?: 0
        )
        refreshLayout.finishRefresh()
    }
}
