/*
 * Handles the server's firmware check result by comparing the printer's firmware version with the
 * server's. It then either shows the upgrade popup or tells the firmware callback registered in
 * FirmwareUpgradeManager that no upgrade is needed. PrinterModelUtils.shownPopupKind is shared
 * with other popups and keeps a second one from opening while one is up. Accepting the popup hands
 * control to FirmwareUpgradeDialogAction.
 */
package com.pelrinia.printer.print.manager

import android.content.Context
import com.pelrinia.printer.diy.window.FirmwareUpgradePopupView
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import java.lang.ref.WeakReference

internal class FirmwareUpgradeCheckCallback(private val firmwareVersion: String, private val context: Context) : (DataResult<FirmwareResponse>) -> Unit {

    override fun invoke(result: DataResult<FirmwareResponse>) {
        // A failed request is reported as "no upgrade needed" rather than as an error.
        if (!result.responseStatus.isSuccess) {
            FirmwareUpgradeManager.firmwareCallbackRef?.get()?.onNeedlessUpgrade()
            return
        }
        val data = result.result
        if (data != null) {
            val upgradeData = data.data
            // A missing or empty changelog also counts as no upgrade, because the changelog is the
            // popup's content.
            if (upgradeData != null && upgradeData.changelog != null && upgradeData.changelog.isNotEmpty()) {
                val serverVersion = upgradeData.versions
                if (firmwareVersion == serverVersion) {
                    FirmwareUpgradeManager.firmwareCallbackRef?.get()?.onNeedlessUpgrade()
                    return
                }
                // Both versions must be dot-separated integers; a non-numeric part makes toInt
                // throw NumberFormatException.
                val serverVersions = serverVersion.split(".")
                val localVersions = firmwareVersion.split(".")
                var compare = localVersions[0].toInt() - serverVersions[0].toInt()
                val minSize = minOf(localVersions.size, serverVersions.size)
                var index = 0
                // Compare the version parts in turn until one differs or the shorter version ends
                while (index + 1 < minSize && compare == 0) {
                    index++
                    compare = localVersions[index].toInt() - serverVersions[index].toInt()
                }
                // Examples: local "1.2" against server "1.2.1" matches through the shorter
                // version, and local is shorter, so it upgrades. Local "1.2.0" against "1.2" is
                // longer, so it does not. Local "1.3" against "1.2.5" gives compare 1, so it does
                // not upgrade.
                val needUpgrade = if (compare == 0) {
                    localVersions.size != serverVersions.size && localVersions.size <= serverVersions.size
                } else {
                    // Here compare is never 0, so this is true only when the first differing local
                    // part is smaller.
                    compare <= 0
                }
                if (needUpgrade) {
                    // The loading popup is dismissed only while a firmware callback is still
                    // registered and alive.
                    val hasLoadingPopup = FirmwareUpgradeManager.firmwareCallbackRef?.get() != null
                    if (hasLoadingPopup) {
                        PopupUtils.dismissLoadingPopup()
                    }
                    // Kind 0 means no popup is showing. Setting it to 1 claims the slot for the
                    // firmware popup, which holds back the software popup (kind 2).
                    if (PrinterModelUtils.shownPopupKind == 0) {
                        val firmwareUpgradePopupView = FirmwareUpgradePopupView(context)
                        firmwareUpgradePopupView.title = ""
                        firmwareUpgradePopupView.content = upgradeData.changelog!!
                        firmwareUpgradePopupView.callback = FirmwareUpgradeDialogAction(context, upgradeData)
                        PrinterModelUtils.shownPopupKind = 1
                        PopupUtils.showCenterPopup(firmwareUpgradePopupView, false, false)
                        val weakReference = WeakReference(firmwareUpgradePopupView)
                        // A weak reference lets FirmwareUpgradeManager reach the popup without
                        // keeping it alive after it closes.
                        FirmwareUpgradeManager.popupRef = weakReference
                        return
                    }
                    "showUpgradeDialog: 已经有弹窗了 =" + PrinterModelUtils.shownPopupKind
                    // If another popup already holds the slot, nothing is shown and the firmware
                    // callback is not notified either.
                    return
                }
                FirmwareUpgradeManager.firmwareCallbackRef?.get()?.onNeedlessUpgrade()
                return
            }
            FirmwareUpgradeManager.firmwareCallbackRef?.get()?.onNeedlessUpgrade()
            return
        }
        FirmwareUpgradeManager.firmwareCallbackRef?.get()?.onNeedlessUpgrade()
    }
}
