/*
 * Routes a click on a TemplateTap by the kind fixed at construction: 0 collapses the tab, 1 calls
 * the type handler, and any other value calls the size handler.
 */
package com.pelrinia.printer.label.view

import android.view.View

/**
 * 模板模式 TemplateTap 的点击监听：kind==0 取消，==1 切换类型 tab，其余切换大小 tab。
 */
class TemplateTapClickListener(
    private val tab: TemplateTap,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> tab.collapse()
            1 -> TemplateTap.onTypeTabClick(tab)
            else -> TemplateTap.onSizeTabClick(tab)
        }
    }
}
