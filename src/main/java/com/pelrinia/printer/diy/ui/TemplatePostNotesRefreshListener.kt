/*
 * On refresh, reloads from page 1 and calls finishRefresh at once, without waiting for the load.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TemplatePostNotesRefreshListener(val fragment: TemplatePostNotesFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadFontPage(1)
        refreshLayout.finishRefresh()
    }
}
