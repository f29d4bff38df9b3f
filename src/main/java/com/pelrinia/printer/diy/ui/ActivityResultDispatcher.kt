/*
 * Routes the results of several ScanDeviceFragment launchers through one callback, choosing the
 * branch by the resultType fixed at construction. Type 0 reads a scanned QR payload, normalises
 * the MAC address in it and connects, sometimes after a switch confirmation. Types 1 and 3 read
 * permission-grant maps, and type 2 starts the QR scanner after an OK result. Any other type
 * treats the result as a Bluetooth enable outcome. Every branch acts only through the fragment's
 * methods, launchers and mStates, so each launcher needs its own instance with the matching type.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.R
import popup.handlers.PermissionListener
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.diy.window.PermissionsPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import java.util.regex.Pattern

// 代理类实现 ActivityResultCallback 接口
class ActivityResultDispatcher(
    val fragment: ScanDeviceFragment,
    val resultType: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (resultType) {
            0 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val scanResult = result.data?.getStringExtra("SCAN_RESULT")
                    // Only the text between the first and second '=' is used as the address, so
                    // "mac=AABBCCDDEEFF" gives "AABBCCDDEEFF". A payload without '=' yields one
                    // part and gets the invalid-MAC toast.
                    val parts = scanResult?.split("=")
                    if (parts != null && parts.size >= 2) {
                        // With Bluetooth off the scanned address is dropped, and the callback
                        // passed along restarts the QR scanner rather than connecting.
                        if (!fragment.isBluetoothEnabled()) {
                            CommonUtils.requestBluetoothEnable(
                                fragment.requireContext(),
                                fragment.openBluetoothLauncher
                            ) {
                                fragment.startQrCodeScanner()
                            }
                        } else {
                            // 统一成 XX:XX:XX:XX:XX:XX 格式的 MAC 地址
                            var mac = parts[1]
                            // The colon form is kept and the dash form is converted. A bare 12-hex
                            // form gets colons inserted, and anything else shows the invalid-MAC
                            // toast and returns. Letter case is left unchanged.
                            if (!Pattern.compile("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$").matcher(mac).matches()) {
                                if (Pattern.compile("^([0-9A-Fa-f]{2}-){5}[0-9A-Fa-f]{2}$").matcher(mac).matches()) {
                                    mac = mac.replace("-", ":")
                                } else {
                                    if (!Pattern.compile("^[0-9A-Fa-f]{12}$").matcher(mac).matches()) {
                                        showToast(fragment.getString(R.string.invalid_mac))
                                        return
                                    }
                                    val builder = StringBuilder()
                                    val length = mac.length
                                    for (i in 0 until length) {
                                        builder.append(mac[i])
                                        // A colon follows each odd index except the last, so
                                        // "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF" with five
                                        // colons.
                                        if (i % 2 == 1 && i != mac.length - 1) {
                                            builder.append(":")
                                        }
                                    }
                                    mac = builder.toString()
                                }
                            }
                            // 在已有设备列表中查找该地址对应的型号
                            val devices = ArrayList(fragment.mStates.deviceItems.get()!!)
                            devices.addAll(fragment.mStates.scannedDevices.get()!!)
                            val model = devices.stream()
                                .filter { it.mac == mac }
                                .findFirst()
                                .map { it.name }
                                .orElse(null)
                            // An existing connection always asks before switching. Otherwise the
                            // code asks only when the found name differs from the current model,
                            // and an address in neither list connects directly.
                            if (PrinterModelUtils.printerConnected) {
                                fragment.confirmSwitchDevice { fragment.connectDevice(mac) }
                            } else if (model != null && PrinterModelUtils.model != model) {
                                fragment.confirmSwitchDevice { fragment.connectDevice(mac) }
                            } else {
                                fragment.connectDevice(mac)
                            }
                        }
                    } else {
                        showToast(fragment.getString(R.string.invalid_mac))
                    }
                }
            }
            1 -> {
                var allGranted = true
                // Any false value clears allGranted. An empty map leaves it true, so, unlike type
                // 3, an empty result proceeds to the Bluetooth request.
                for (entry in (result as Map<*, *>).entries) {
                    if (!(entry.value as Boolean)) {
                        allGranted = false
                    }
                }
                if (!allGranted) {
                    val view = PermissionsPopupView(fragment.requireContext())
                    // Only the settings action is handled; closing the popup does nothing.
                    view.iPermissionsPopupView = object : PermissionListener { override fun requestPermissions() {
                        // 前往系统设置页开启权限
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The package URI opens the settings screen on this app's own details
                        // page.
                        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                        fragment.startActivity(intent)
                    } override fun closePermissions() {} }
                    PopupUtils.showCenterPopup(view)
                } else {
                    CommonUtils.requestBluetoothEnable(
                        fragment.requireContext(),
                        fragment.openBluetoothLauncher
                    ) {
                        // Here, with all permissions granted, the callback starts device scanning
                        // instead of the QR scanner.
                        fragment.startScanDevice()
                    }
                }
            }
            2 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.startQrCodeScanner()
                }
            }
            3 -> {
                // An empty result map means the request was cancelled, so nothing happens.
                if ((result as Map<*, *>).isEmpty()) return
                var allGranted = true
                for (entry in result.entries) {
                    if (!(entry.value as Boolean)) {
                        allGranted = false
                    }
                }
                if (!allGranted) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    fragment.startActivity(intent)
                } else {
                    // Type 3 gates the QR scanner on permissions, while type 1 gates device
                    // scanning.
                    fragment.startQrCodeScanner()
                }
            }
            else -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.onBluetoothEnabled()
                } else {
                    // Any result other than RESULT_OK, including a cancel, closes the host
                    // activity.
                    fragment.requireActivity().finish()
                }
            }
        }
    }

    /**
     * Null or empty messages are ignored. The shared CommonUtils toast and its text view are
     * reused, so each call overwrites the text of that same toast instance.
     */
    private fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        CommonUtils.textView.text = msg
        CommonUtils.toast.duration = Toast.LENGTH_SHORT
        CommonUtils.toast.show()
    }
}
