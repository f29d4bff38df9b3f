/*
 * Reloads the font list from page 1 on pull-down, then ends the refresh.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 描述 刷新字体列表的监听
 */
class TemplateEditRefreshListener(private val fragment: TemplateEditFragment) : OnRefreshListener {
    /**
     * finishRefresh is called right after loadFontPage returns.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 下拉刷新字体列表
        fragment.loadFontPage(1)
        // 本次结束
        refreshLayout.finishRefresh()
    }
}
