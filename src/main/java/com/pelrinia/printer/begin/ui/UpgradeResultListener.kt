package com.pelrinia.printer.begin.ui

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.print.manager.UpgradeCallback
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils

/** Lambda：升级结果回调 */
class UpgradeResultListener : UpgradeCallback {

    /**
     * 不需要升级
     */
    override fun onNeedlessUpgrade() {
        PopupUtils.dismissLoadingPopup()
    }

    /**
     * 显示升级弹窗
     */
    override fun onShowUpgradeDialog() {
        PopupUtils.dismissLoadingPopup()
    }

    /**
     *  升级的结果
     */
    override fun onUpgradeResult(result: Boolean, version: String) {
        // The popup lock is released after every upgrade result, whatever the outcome; the loading
        // popup is not dismissed here.
        PrinterModelUtils.shownPopupKind = 0
        CommonUtils.logDebug(TAG, "showAdvertising  onUpgradeResult")
    }

    private companion object {
        /**
         * Logs under the MainActivity tag.
         */
        private const val TAG: String = "MainActivity"
    }
}
