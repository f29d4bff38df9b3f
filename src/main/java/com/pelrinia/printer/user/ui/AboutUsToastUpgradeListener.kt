/*
 * Firmware-upgrade callback for the about screen that only reports state: it closes the loading
 * popup and, when no upgrade is needed, shows a short message.
 */
package com.pelrinia.printer.user.ui

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.print.manager.UpgradeCallback
import com.pelrinia.printer.util.PopupUtils

class AboutUsToastUpgradeListener(private val aboutUsFragment: AboutUsFragment) :
    UpgradeCallback {

    override fun onShowUpgradeDialog() {
        // 此状态直接关闭加载动画
        PopupUtils.dismissLoadingPopup()
    }

    /**
     * Results of either kind leave the screen and the stored version untouched.
     */
    override fun onUpgradeResult(
        success: Boolean,
        version: String
    ) {
    }

    override fun onNeedlessUpgrade() {
        val fm = aboutUsFragment.getString(R.string.firmware_version_tip_no_need_upgrade)
        if (!fm.isNullOrEmpty()) {
            CommonUtils.textView.text = fm
            CommonUtils.toast.apply {
                this.duration = 0
                this.show()
            }
        }
        // Runs even when the message is empty.
        PopupUtils.dismissLoadingPopup()
    }
}
