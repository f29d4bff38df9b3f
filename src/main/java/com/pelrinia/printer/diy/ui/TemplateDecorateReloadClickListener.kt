/*
 * Reloads the font list from page 1 when the reload view is clicked.
 */
package com.pelrinia.printer.diy.ui

import android.view.View

/**
 * 描述 点击重新刷新字体列表的监听
 */
class TemplateDecorateReloadClickListener(private val fragment: TemplateDecorateFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.loadFontPage(1)
    }
}
