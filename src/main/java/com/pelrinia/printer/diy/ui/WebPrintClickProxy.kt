/*
 * Handles the web-print screen's clicks. Back goes to WebPrintActivity.handleBack, preview shows a
 * popup anchored to the clPrint view, and manage acts on the activity's manageMode.
 */
package com.pelrinia.printer.diy.ui

import app.binding.BaseClickProxy
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.window.WebPrintPopupView
import app.dispatch.TaggedDelegate

class WebPrintClickProxy(val activity: WebPrintActivity) : BaseClickProxy() {
    override fun backClick() {
        WebPrintActivity.handleBack(activity)
    }

    override fun previewClick() {
        // A new popup is built on every preview click and dismisses itself automatically.
        WebPrintPopupView(activity).apply {
            iWebPrintPopupView = TaggedDelegate(activity, 24)
            val clPrint = activity.mBinding.clPrint
            // 弹窗配置，依附在 clPrint 上
            popupInfo = ui.overlay.PopupConfig().apply {
                autoDismiss = true
                moveUp = true
                popupAnimation = null
                touchPoint = null
                hasStatusBar = false
                hasNavBar = true
                maxWidth = 0
                maxHeight = 0
                isHorizontal = true
                gravity = -1
                isRtl = true
                alignCenter = false
                targetView = clPrint
            }
            show()
        }
    }

    fun manageClick() {
        // 0、1 切换条目管理，2 重置网页
        when (activity.manageMode) {
            // Modes 0 and 1 turn item management on and off. Neither branch sets manageMode here,
            // so setAllItemsManage alone decides any change.
            0 -> {
                WebPrintActivity.setAllItemsManage(activity, true)
            }

            1 -> {
                WebPrintActivity.setAllItemsManage(activity, false)
            }

            // Mode 2 resets the web view, returns to mode 0 and restores the normal-mode title.
            // Any other value does nothing.
            2 -> {
                activity.resetWebView()

                activity.manageMode = 0

                activity.mStates.titleText.set(activity.getString(R.string.normal_mode))
            }
        }
    }
}
