/*
 * Handles back and preview clicks on the banner tool page; preview needs at least one banner item,
 * otherwise it only shows a toast.
 */
package com.pelrinia.printer.diy.ui

import app.binding.BaseClickProxy
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

/**
 * 描述 横幅工具页面的点击事件代理
 */
class BannerToolClickProxy(val fragment: BannerToolFragment) : BaseClickProxy() {
    override fun backClick() {
        fragment.nav().popBackStack()
    }

    override fun previewClick() {
        // 获取 items 的值
        val itemsValue = fragment.states.items.get()
        // 检查 items 是否为空
        if (itemsValue.isNullOrEmpty()) {
            // 弹出提示
            CommonUtils.showToast(fragment.getString(R.string.preview_error))
        } else {
            // 传递横幅布局到预览界面
            fragment.previewFragment.showPreview(fragment.mBinding!!.root, printType = 6)
        }
    }
}
