/*
 * Asks for the camera permission through the activity's permission launcher when invoked, then
 * dismisses the permission popup it was given.
 */
package com.pelrinia.printer.label.ui

import android.Manifest
import com.pelrinia.printer.dialog.PermissionPopup

internal class CameraPermissionAction(
    private val activity: LabelActivity,
    private val popupView: PermissionPopup
) : app.callback.ActionCallback {
    override fun invoke() {
        activity.permissionLauncher.launch(
            Manifest.permission.CAMERA
        )
        popupView.dismiss()
    }
}
