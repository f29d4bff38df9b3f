/*
 * Opens the scan-device screen through the fragment's launcher, passing navigation value 1.
 */
package com.pelrinia.printer.diy.ui

import app.callback.ActionCallback

/**
 * 开启扫描新设备的界面
 */
internal class StartScanAction(
    private val fragment: PrintMainFragment
) : ActionCallback {

    override fun invoke() {
        fragment.startScanDevice(1)
    }
}
