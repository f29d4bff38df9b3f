/*
 * Starts the printer's firmware upgrade with the downloaded file once the reported progress
 * reaches 100. Any lower value does nothing, so only the final report triggers the upgrade.
 */
package com.pelrinia.printer.print.manager

import android.content.Context
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import app.locator.Printer
import java.io.File

internal class FirmwareDownloadProgressCallback(private val file: File, private val context: Context, private val data: FirmwareResponse.FirmwareUpgradeData) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (progress >= 100.0f) {
            Printer.getInstance().firmwareUpgrade(file, androidx.camera.core.internal.PrinterAnswerConsumer(2, context, data))
        }
    }
}
