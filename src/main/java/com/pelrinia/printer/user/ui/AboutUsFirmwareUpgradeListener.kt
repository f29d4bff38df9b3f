/*
 * Handles firmware-upgrade callbacks for the about screen. When the upgrade dialog is about to
 * appear, or no upgrade is needed, it closes the loading popup, and the no-upgrade case also shows
 * a short message. A successful result writes the new version into the fragment's displayed text,
 * its version model and the shared printer info.
 */
package com.pelrinia.printer.user.ui

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.print.manager.UpgradeListener
import com.pelrinia.printer.util.PopupUtils
import app.locator.PrinterInstanceHolder

class AboutUsFirmwareUpgradeListener(private val aboutUsFragment: AboutUsFragment) :
    UpgradeListener {

    override fun onShowUpgradeDialog() {
        // 此状态直接关闭加载动画
        PopupUtils.dismissLoadingPopup()
    }

    override fun onUpgradeResult(
        success: Boolean,
        version: String
    ) {
        // A failed result changes nothing, so the previous version stays displayed.
        if(success){
            // 升级成功，刷新界面
            val fmVersion = "${aboutUsFragment.getString(R.string.product_item_version_name)}: $version"
            aboutUsFragment.mStates.versionText.set(fmVersion)
            aboutUsFragment.mFirmwareVersionModel.versionResult.value = version
            // 更新当前设备内的最新版本号
            ((PrinterInstanceHolder.getInstance() as PrinterManagerImpl).printerInfo)?.run {
                this.firmwareVersion = version
            }
        }
    }

    override fun onNeedlessUpgrade() {
        PopupUtils.dismissLoadingPopup()
        val fm = aboutUsFragment.getString(R.string.firmware_version_tip_no_need_upgrade)
        if (!fm.isNullOrEmpty()) {
            CommonUtils.textView.text = fm
            CommonUtils.toast.apply {
                this.duration = 0
                this.show()
            }
        }
    }
}
