/*
 * Turns taps on the print main screen into actions on PrintMainFragment. Connecting checks
 * preconditions in order (location service, then each runtime permission, then Bluetooth) and
 * stops at the first one that fails. Scanning is gated behind a camera-permission popup before
 * allCodeScannerLauncher starts AllCodeScanActivity. The other clicks choose the analytics event,
 * target activity or tattoo flow from PrinterModelUtils.model and the current paper.
 */
package com.pelrinia.printer.diy.ui

import android.content.pm.PackageManager
import android.content.Intent
import androidx.core.content.ContextCompat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.dialog.PermissionPopup
import com.pelrinia.printer.document.ui.DocumentActivity
import com.pelrinia.printer.label.ui.AllCodeScanActivity
import com.pelrinia.printer.label.ui.LabelTemplateActivity
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.tattoo.view.activity.TattooMainActivity
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintPaperHintPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import prefs.PrefsHolder

class ClickProxy(val fragment: PrintMainFragment) {

    /**
     * Each failed check returns early, so the Bluetooth request is reached only when location is
     * on and every listed permission is held.
     */
    fun connectClick() {
        if (!CommonUtils.isLocationEnabled(fragment.requireContext())) {
            CommonUtils.enableLocationService(fragment.requireActivity(), ConnectClickCallback())
            return
        }
        // A null permission list is treated as empty, which skips straight to the Bluetooth step.
        // Comparing against 0 (PERMISSION_GRANTED) means the first permission not granted sends
        // the fragment to requestPermissions.
        for (permission in fragment.mStates.permissions.get() ?: emptyList<String>()) {
            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) != 0) {
                fragment.requestPermissions()
                return
            }
        }
        // The fragment's enableBluetoothLauncher and a StartScanAction bound to the fragment are
        // handed over together.
        CommonUtils.requestBluetoothEnable(
            fragment.requireContext(),
            fragment.enableBluetoothLauncher,
            StartScanAction(fragment)
        )
    }

    fun documentClick() {
        // D20 and D21 log the d20 event and every other model logs the d80 event. DocumentActivity
        // opens in both cases.
        if (PrinterModelUtils.model == "D20" || PrinterModelUtils.model == "D21") {
            com.bumptech.glide.PrinterUtil.logEvent("nada_document_click_d20")
        } else {
            com.bumptech.glide.PrinterUtil.logEvent("nada_document_click_d80")
        }
        ViewUtils.startActivity(fragment.requireActivity(), DocumentActivity::class.java)
    }

    fun imgEditClick() {
        // Only models other than D20 and D21 log an event. The editor opens for every model.
        if (PrinterModelUtils.model != "D20" && PrinterModelUtils.model != "D21") {
            com.bumptech.glide.PrinterUtil.logEvent("nada_img_click_d80")
        }
        ViewUtils.startActivity(fragment.requireActivity(), ImgEditActivity::class.java)
    }

    fun scanClick() {
        // The popup explains the camera need before the scanner can
        // start.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            val popup = PermissionPopup(
                fragment.requireContext(),
                fragment.getString(R.string.permissions_camera_title),
                fragment.getString(R.string.permissions_camera_content)
            )
            popup.callback = CameraPermissionAction(fragment, popup)
            PopupUtils.showCenterPopup(popup, false, false)
            return
        }
        fragment.allCodeScannerLauncher.launch(
            Intent(
                fragment.requireContext(),
                AllCodeScanActivity::class.java
            )
        )
    }

    fun templateClick() {
        // D20 and D21 log an event and open TemplateActivity. Other models open
        // LabelTemplateActivity with no event logged.
        if (PrinterModelUtils.model == "D20" || PrinterModelUtils.model == "D21") {
            com.bumptech.glide.PrinterUtil.logEvent("nada_template1_click_d20")
            ViewUtils.startActivity(fragment.requireActivity(), TemplateActivity::class.java)
        } else {
            fragment.requireContext().startActivity(
                Intent(
                    fragment.requireContext(),
                    LabelTemplateActivity::class.java
                )
            )
        }
    }

    fun tattooClick() {
        var isRemindAgain = false
        // D80 and D80W read the d80 preference key and every other model reads the n80 key. Both
        // default to false.
        if (PrinterModelUtils.model == "D80" || PrinterModelUtils.model == "D80W") {
            isRemindAgain = PrefsHolder.mSp.getBoolean("key_tattoo_tutorial_remind_again_d80", false)
        } else {
            isRemindAgain = PrefsHolder.mSp.getBoolean("key_tattoo_tutorial_remind_again_n80", false)
        }
        val paper = PaperRules.currentPaper
        // A null current paper also counts as non-tattoo, so the hint popup is shown and receives
        // the remind flag for later. On tattoo paper, a true flag goes straight to
        // TattooMainActivity and a false one starts the tutorial.
        if (paper?.type != Paper.Type.TATTOO) {
            val popupView = TattooPrintPaperHintPopupView(fragment.requireContext())
            popupView.callback = TattooHintResultHandler(isRemindAgain, fragment)
            PopupUtils.showCenterPopup(
                popupView,
            )
        } else if (isRemindAgain) {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    TattooMainActivity::class.java
                )
            )
        } else {
            PrintMainFragment.startTattooTutorial(fragment)
        }
    }
}
