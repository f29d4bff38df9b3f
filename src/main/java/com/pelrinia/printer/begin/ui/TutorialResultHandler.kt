/*
 * Routes the tutorial fragment's activity results by the kind fixed at construction: 0 for device
 * scanning, 1 for enabling Bluetooth, any other for a permission map. A scanned device becomes the
 * current model with its spec, density and paper, then opens MainActivity or raises the fragment's
 * equipmentDeleteResult flag. An enabled Bluetooth or a full grant calls openScanDevice, while a
 * denied permission shows the permissions popup.
 */
package com.pelrinia.printer.begin.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.PrinterUtil
import com.pelrinia.printer.diy.window.PermissionsPopupView
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import app.dispatch.MultiTypeDispatcher
import prefs.PrefsHolder

/**
 * Lambda：Activity Result 回调
 */
class TutorialResultHandler<O>(
    private val fragment: TutorialFragment,
    private val kind: Int,
) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when (kind) {
            KIND_SCAN_DEVICE -> {
                // The kind decides the result type, so a kind 0 launcher must deliver an
                // ActivityResult.
                val activityResult = result as ActivityResult
                // A cancelled scan skips all handling.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // A null data intent yields a null name; the else branch then gets null from
                    // getIntExtra, not 1, so nothing follows.
                    val deviceName = data?.getStringExtra("DEVICE_NAME")
                    // The model, status, density and paper are all set before the sample print
                    // page opens (the fragment's equipmentDeleteResult observer), so it prints for the chosen device;
                    // a model with no paper (no paper types: the N series) can't print it and opens MainActivity.
                    if (!deviceName.isNullOrEmpty()) {
                        PrinterModelUtils.model = deviceName
                        val spec = PrinterUtils.printerSpecProvider
                            .getPrinterSpecification(deviceName).width
                        PrinterModelUtils.printerStatus = spec
                        PrinterModelUtils.printDensity = 0.125f
                        PaperRules.resetPaper(deviceName)
                        PrefsHolder.put(deviceName, "USER_EQUIPMENT")
                        if (PaperRules.currentPaper == null) {
                            PrinterUtil.startMainActivity(fragment.requireContext())
                            fragment.requireActivity().finish()
                        } else {
                            fragment.equipmentModel.equipmentDeleteResult.value = true
                        }
                    } else {
                        if (data?.getIntExtra("SCAN_OPERATE", 0) == 1) {
                            fragment.checkAndRequestPermissions()
                        }
                    }
                }
            }
            KIND_BLUETOOTH_ENABLE -> {
                val activityResult = result as ActivityResult
                // Any other result code leaves the screen unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.openScanDevice()
                }
            }
            else -> {
                // 权限请求结果：全部授予才继续
                val permissions = result as Map<String, Boolean>
                // all is true for an empty map, so an empty result counts as granted.
                val allGranted = permissions.all { it.value }
                if (!allGranted) {
                    PopupUtils.showCenterPopup(
                        PermissionsPopupView(fragment.requireContext()).apply {
                            iPermissionsPopupView = MultiTypeDispatcher(fragment, 20)
                        },
                    )
                } else {
                    fragment.openScanDevice()
                }
            }
        }
    }

    companion object {
        /**
         * Kinds other than these two are read as permission results.
         */
        private const val KIND_SCAN_DEVICE      = 0
        private const val KIND_BLUETOOTH_ENABLE = 1
    }
}
