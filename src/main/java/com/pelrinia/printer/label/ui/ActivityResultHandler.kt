/*
 * Handles the results of the label screen's launchers, and the branch taken depends on kind. A
 * granted camera permission opens the scanner. A scan result is written into the barcode or QR
 * element already on the canvas when its format fits that element. A picked image becomes a new
 * picture element. kind must match the contract of the launcher this handler is attached to,
 * because each branch casts resultValue without checking it.
 */
package com.pelrinia.printer.label.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.viewattr.ViewAttribute
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.window.ScanResultPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils

/**
 * LabelActivity 的结果回调：0 为相机权限结果，1 为扫码结果，其他为选择图片的结果
 */
class ActivityResultHandler(
    val activity: LabelActivity, val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(resultValue: Any) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if this handler is attached to a contract that does
                // not yield a Boolean.
                val data = resultValue as Boolean
                if (data) {
                    val intent = Intent(activity, AllCodeScanActivity::class.java)
                    activity.scanLauncher.launch(intent)
                } else {
                    ViewUtils.onPermissionDenied(activity)
                }
            }
            1 -> {
                val data = resultValue as ActivityResult
                if (data.resultCode == Activity.RESULT_OK) {
                    val result = data.data?.getStringExtra("SCAN_RESULT")
                    // From API 33 (TIRAMISU) the typed overload is used. Older releases use the
                    // untyped call with a safe cast, so an extra of another type becomes null.
                    val format =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.data?.getSerializableExtra("SCAN_BARCODE_FORMAT", BarcodeFormat::class.java)
                        } else {
                            @Suppress("DEPRECATION") data.data
                                ?.getSerializableExtra("SCAN_BARCODE_FORMAT") as? BarcodeFormat
                        }
                    // If either the text or the format is missing, the result is dropped with no
                    // message.
                    if (result != null && format != null) {
                        // The one-dimensional test runs first. A 2D format with a barcode element
                        // present falls through to the QR test, and anything that matches neither
                        // test reaches the popup.
                        if (LabelViewGroup.sBarcodeViewRef?.get() != null && ONE_D_FORMATS.contains(format)) {
                            // The text and format are stored in the states before the content view
                            // is updated, so both hold the same scan.
                            activity.mStates.apply {
                                barcodeText.set(result)  // store the string
                                barcodeFormat.set(format)
                            }
                            CodeContentView.updateBarcodeText(result, format)
                            // Posted to the view's message queue, so the refresh runs on a later
                            // pass after the new text has been set.
                            activity.mLabelView.post(LabelRefreshRunnable(activity, 2))
                        } else if (LabelViewGroup.sQrCodeImageRef?.get() != null
                            && TWO_D_FORMATS.contains(format)
                        ) {
                            activity.mStates.apply {
                                barcodeText.set(result)  // store the string
                                barcodeFormat.set(format)
                            }
                            QrCodeContentView.updateBarcodeText(result, format)
                            activity.mLabelView.post(
                                LabelRefreshRunnable(
                                    activity, 3
                                )
                            )
                        } else {
                            // Example: a QR_CODE scan while no QR element is on the canvas lands
                            // here, and the popup's listener receives the scanned format.
                            val popup = ScanResultPopupView(
                                activity, result, format
                            )
                            popup.setIScanResultPopupView(BarcodeFormatConfirmListener(format, activity))
                            PopupUtils.showBottomPopup(popup, false)
                        }
                    }
                }
            }
            else -> {
                val data = resultValue as ActivityResult
                if (data.resultCode == Activity.RESULT_OK) {
                    val filePath = data.data?.getStringExtra("BUNDLE_KEY_PATH")
                    if (filePath != null) {
                        // The new picture is placed at the last item's location, and the file path
                        // serves as both its text and its picture path.
                        val xPosition = activity.mLabelView.getLastItemLocationX()
                        val yPosition = activity.mLabelView.getLastItemLocationY()
                        val attr = ViewAttribute(text = filePath, picturePath = filePath,
                            xPosition = xPosition,
                            yPosition = yPosition, viewType = 5)
                        activity.mPictureContentView.addPictureView(attr)
                        activity.setEditMode(7)
                    }
                }
            }
        }
    }

    companion object {

        // 一维条码
        private val ONE_D_FORMATS = setOf(
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.EAN_8, BarcodeFormat.CODABAR, BarcodeFormat.EAN_13,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E
        )
        // 二维码
        private val TWO_D_FORMATS = setOf(
            BarcodeFormat.QR_CODE, BarcodeFormat.PDF_417,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC
        )

    }
}
