/*
 * Runs when the user accepts the firmware popup, and only if the printer is connected. It marks an
 * upgrade as pending, shows a loading popup and downloads the firmware to a fixed firmware.bin
 * path. It then invokes FirmwareDownloadProgressCallback with 100, which starts the printer
 * upgrade. When the printer is disconnected, nothing happens.
 */
package com.pelrinia.printer.print.manager

import com.pelrinia.printer.R
import android.content.Context
import com.bumptech.glide.FileBitmapFunctions
import com.brabenia.common.retrofit.download.FileDownloader
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.util.PopupUtils
import app.locator.Printer
import java.io.File

internal class FirmwareUpgradeDialogAction(

    private val context: Context,
    private val data: FirmwareResponse.FirmwareUpgradeData

) : () -> Unit {
    override fun invoke() {
        if (Printer.getInstance().isConnected) {
            FirmwareUpgradeManager.upgradePending = true
            PopupUtils.showLoading(
                context,
                context.getString(R.string.please_wait)
            )
            val file =
                File(CommonUtils.joinPath(FileBitmapFunctions.rootDir, "res", "Firmware", "firmware.bin"))
            // The parent folders must exist before the download can write the file.
            CommonUtils.ensureParentDirectory(file)
            FileDownloader.download(
                data.firmwareUrl,
                file,
                { FirmwareDownloadProgressCallback(file, context, data)(100f) }
            )
        }
    }
}
