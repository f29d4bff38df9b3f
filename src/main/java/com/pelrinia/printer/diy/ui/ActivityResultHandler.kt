/*
 * Handles the results of several launchers owned by PrintMainFragment in one callback, branching
 * on kind. Scan results open a bottom popup that shows the scanned text and its barcode format. A
 * granted camera permission opens the code scanner through the fragment's allCodeScannerLauncher.
 * Other branches ask the fragment to request permissions, start a device scan, or show a centred
 * permissions popup when a permission set is not fully granted.
 */
package com.pelrinia.printer.diy.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.zxing.BarcodeFormat
import app.dispatch.MultiTypeDispatcher
import app.dispatch.TaggedDelegate
import com.pelrinia.printer.diy.window.PermissionsPopupView
import com.pelrinia.printer.label.ui.AllCodeScanActivity
import com.pelrinia.printer.label.window.ScanResultPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils
import crashreport.CompatUtils

// kind selects which of the fragment's launchers this callback serves
class ActivityResultHandler(val fragment: PrintMainFragment, val kind: Int) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // Each kind casts result to a different type: ActivityResult for 0, 2 and 3, Boolean for 1
        // and a permission-to-grant Map for every other value. A kind paired with the wrong
        // launcher therefore fails with a ClassCastException at the cast.
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    val resultString = data?.getStringExtra("SCAN_RESULT")
                    // From Android 13 (TIRAMISU) onward the format is read through CompatUtils,
                    // while older versions read the serializable extra directly. Both paths give
                    // null when data is null.
                    val barcodeFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.let { CompatUtils.getScanBarcodeFormat(it) as BarcodeFormat? }
                    } else {
                        data?.getSerializableExtra("SCAN_BARCODE_FORMAT") as BarcodeFormat?
                    }
                    // The popup appears only when both the text and the format are present, so a
                    // scan with either one missing shows nothing.
                    if (resultString != null && barcodeFormat != null) {
                        val view = ScanResultPopupView(fragment.requireContext(), resultString, barcodeFormat)
                        view.setIScanResultPopupView(MultiTypeDispatcher(fragment, 23))
                        PopupUtils.showBottomPopup(view, false)
                    }
                }
            }
            1 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // After the permission is granted, the scanner starts at once, and its result
                    // comes back through the launcher handled by kind 0.
                    fragment.allCodeScannerLauncher.launch(Intent(fragment.requireContext(), AllCodeScanActivity::class.java))
                } else {
                    ViewUtils.onPermissionDenied(fragment.requireContext())
                }
            }
            2 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // The extra defaults to 0, so null data or a missing SCAN_OPERATE extra skips
                    // the permission request. Only the value 1 triggers it.
                    if (data?.getIntExtra("SCAN_OPERATE", 0) == 1) {
                        fragment.requestPermissions()
                    }
                }
            }
            3 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.startScanDevice(1)
                }
            }
            else -> {
                // all() on an empty map returns true, so an empty result counts as granted and no
                // popup is shown.
                val isGranted = (result as Map<String, Boolean>).all { it.value }
                if (!isGranted) {
                    val view = PermissionsPopupView(fragment.requireContext())
                    view.iPermissionsPopupView = TaggedDelegate(fragment, 22)
                    PopupUtils.showCenterPopup(view)
                }
            }
        }
    }
}
