/*
 * Acts as a no-argument callback that opens an upgrade link, choosing how by the channel in the
 * response.
 */
package com.pelrinia.printer.print.manager

import android.content.Context
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse

internal class SoftwareUpgradeDialogAction(private val data: SoftwareResponse.SoftwareData, private val context: Context) : () -> Unit {
    override fun invoke() {
        // This is an exact, case-sensitive match, so every other channel value takes the
        // app-market branch.
        if (data.channel == "GooglePlay") {
            CommonUtils.openUrl(context, data.url)
        } else {
            CommonUtils.openAppMarket(context, context.packageName, data.url)
        }
    }
}
