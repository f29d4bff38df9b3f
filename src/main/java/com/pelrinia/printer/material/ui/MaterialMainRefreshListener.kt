/*
 * Pull-to-refresh handler that reloads page 1 of the stored category, using 0 when none is stored,
 * then ends the refresh indicator at once.
 */
package com.pelrinia.printer.material.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MaterialMainRefreshListener(private val fragment: MaterialMainFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val categoryId = fragment.mStates.categoryId.get() ?: 0
        fragment.loadStickers(1, categoryId)
        refreshLayout.finishRefresh()
    }
}
