/*
 * Reloads page 1 of the current category, using 0 when none is set, and ends the refresh indicator
 * as soon as loadTemplates returns.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PrintMainRefreshListener(private val fragment: PrintMainFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadTemplates(1, fragment.mStates.categoryId.get() ?: 0)
        refreshLayout.finishRefresh()
    }

}
