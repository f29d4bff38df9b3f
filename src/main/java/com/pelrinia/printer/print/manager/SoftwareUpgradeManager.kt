/*
 * Asks the server whether a newer app version exists for this app's version name, passing the
 * reply to SoftwareUpgradeCheckCallback with the context and showLoading flag, while holding the
 * caller's callback weakly.
 */
package com.pelrinia.printer.print.manager

import android.content.Context
import android.os.Build
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.request.SoftwareUpgradeRequest
import java.lang.ref.WeakReference

object SoftwareUpgradeManager {
    var upgradeCallbackRef: WeakReference<UpgradeCallback>? = null

    fun softwareUpgradeIfNeed(context: Context, upgradeCallback: UpgradeCallback, showLoading: Boolean) {
        upgradeCallbackRef = WeakReference(upgradeCallback)

        val versionName = CommonUtils.getVersionName(context)
        // The channel sent is always this fixed value; the device brand is only logged.
        var channel = "GooglePlay"
        val brand = Build.BRAND
        CommonUtils.logError("getChannel brand=${brand}")
        val params = SoftwareUpgradeRequest(versionName, channel)
        PrintRequester().softwareUpgrade(params, SoftwareUpgradeCheckCallback(context, showLoading))
    }

}
