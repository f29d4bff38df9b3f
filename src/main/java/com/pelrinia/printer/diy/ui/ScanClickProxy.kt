/*
 * Handles back and scan clicks for ScanDeviceFragment.
 */
package com.pelrinia.printer.diy.ui

import app.binding.BackClickListener
import com.brabenia.common.util.CommonUtils

class ScanClickProxy(val fragment: ScanDeviceFragment) : BackClickListener() {
    override fun backClick() {
        // Back finishes the whole host activity.
        fragment.requireActivity().finish()
    }

    // 开启蓝牙后启动二维码扫描
    fun startScan() {
        CommonUtils.requestBluetoothEnable(
            fragment.requireContext(),
            fragment.enableBluetoothLauncher,
            fragment::startQrCodeScanner
        )
    }

    fun scanClick() {
        // With Bluetooth off, this method is passed as the enable callback to retry, and returning
        // stops a scan from starting now.
        if (!fragment.isBluetoothEnabled()) {
            CommonUtils.requestBluetoothEnable(
                fragment.requireContext(),
                fragment.openBluetoothLauncher
            ) {
                scanClick()
            }
            return
        }
        // Both flags are cleared first so earlier empty or failed views are hidden during the new
        // scan.
        fragment.mStates.showEmptyView.set(false)
        fragment.mStates.showScanFailed.set(false)
        fragment.startScanDevice()
    }
}
