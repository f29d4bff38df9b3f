/*
 * Turns the server's software update result into an upgrade popup. When the request fails or
 * carries no data, it tells the callback registered in SoftwareUpgradeManager that no upgrade is
 * needed. With isCheck set, the popup shows whenever no other popup is up. Otherwise it is
 * rate-limited per version by a count and a timestamp kept in shared preferences. Both paths claim
 * PrinterModelUtils.shownPopupKind as 2 so other popups stay away.
 */
package com.pelrinia.printer.print.manager

import app.callback.ActionCallback
import android.content.Context
import com.pelrinia.printer.diy.window.SoftwareUpgradePopupView
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder
import java.lang.ref.WeakReference

internal class SoftwareUpgradeCheckCallback(

    private val context: Context,
    private val isCheck: Boolean

) : (DataResult<SoftwareResponse>) -> Unit {

    override fun invoke(result: DataResult<SoftwareResponse>) {
        if (!result.responseStatus.isSuccess) {
            SoftwareUpgradeManager.upgradeCallbackRef?.get()?.onNeedlessUpgrade()
            return
        }
        val data = result.result.data
        if (data != null) {
            // This is called before the popup-slot and interval checks, so it fires even when the
            // popup is held back.
            SoftwareUpgradeManager.upgradeCallbackRef?.get()?.onShowUpgradeDialog()
            val popupView = SoftwareUpgradePopupView(context)
            popupView.content = data.content ?: ""
            // For example, title "Update" and version "2.0.1" give "Update\nV2.0.1".
            popupView.title = data.title + "\nV" + data.version
            if (isCheck){
                popupView.check = true
                popupView.callback = ActionCallback { SoftwareUpgradeDialogAction(data, context)() }
                if (PrinterModelUtils.shownPopupKind == 0) {
                    PrinterModelUtils.shownPopupKind = 2
                    PopupUtils.showCenterPopup(popupView, false, false)
                    WeakReference(popupView)
                }
            } else {
                popupView.version = data.version
                popupView.force = data.forceFlag
                if (PrinterModelUtils.shownPopupKind == 0) {
                    val version = PrefsHolder.getString("SOFTWARE_VERSION", "")
                    val force = PrefsHolder.getBoolean("SOFTWARE_FORCE", false)
                    // A new version or a changed force flag clears the stored count and time, so
                    // the schedule starts over for that release.
                    if (version != popupView.version || popupView.force != force) {
                        PrefsHolder.mSp.edit().remove("user_software_upgrade_count").apply()
                        PrefsHolder.mSp.edit().remove("user_software_upgrade_time").apply()
                        PrefsHolder.put(popupView.version, "SOFTWARE_VERSION")
                        PrefsHolder.put(popupView.force, "SOFTWARE_FORCE")
                    }
                    val count = PrefsHolder.mSp.getInt("user_software_upgrade_count", 0)
                    // Once the stored count reaches 4, the popup is no longer shown automatically.
                    if (count < 4) {
                        val time = PrefsHolder.mSp.getLong("user_software_upgrade_time", 0L)
                        // The required wait in milliseconds grows with the count. Count 0 needs
                        // none, and with the default stored time of 0 it shows at once; count 1
                        // needs dayInterval since the stored time.
                        val targetTime = when (count) {
                            0 -> 0L
                            1 -> popupView.dayInterval
                            2 -> popupView.halfDayInterval
                            else -> popupView.sixHourInterval
                        }
                        if (System.currentTimeMillis() - time >= targetTime) {
                            popupView.callback = ActionCallback { SoftwareUpgradeDialogAction(data, context)() }
                            PrinterModelUtils.shownPopupKind = 2
                            PopupUtils.showCenterPopup(popupView, false, false)
                            WeakReference(popupView)
                        }
                    }
                }
            }
        } else {
            SoftwareUpgradeManager.upgradeCallbackRef?.get()?.onNeedlessUpgrade()
        }
    }
}
