/*
 * Confirm action for the camera permission popup: it launches the fragment's camera permission
 * request, then dismisses the popup. The fragment's registered callback receives the grant result.
 */
package com.pelrinia.printer.diy.ui

import app.callback.ActionCallback
import android.Manifest
import com.pelrinia.printer.dialog.PermissionPopup

/**
 * 请求相机权限并关闭权限说明弹窗
 */
internal class CameraPermissionAction(
    private val fragment: PrintMainFragment,
    private val popupView: PermissionPopup
) : ActionCallback {

    override fun invoke() {
        fragment.requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        popupView.dismiss()
    }
}
