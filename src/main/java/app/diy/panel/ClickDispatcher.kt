/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with an integer kind, and onClick switches on kind, casts target to the type that kind
 * expects and calls its methods. Most branches close a popup, often after reading an input field
 * and passing its text to the popup's callback. Empty input instead shows a short message through
 * the shared CommonUtils toast. Other kinds show panels, save a paper choice, navigate or toggle
 * the camera torch. The kind given at construction must match the target's type, or the cast
 * throws ClassCastException.
 */
package app.diy.panel

import android.view.View
import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.CommonUtils
import com.king.camera.scan.BaseCameraScanActivity
import com.king.camera.scan.BaseCameraScanFragment
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.window.NormalPopupView
import com.pelrinia.printer.diy.window.FirmwareResultPopupView
import com.pelrinia.printer.diy.window.GridInputPopupView
import com.pelrinia.printer.diy.window.RulerInputPopupView
import com.pelrinia.printer.diy.window.ShutdownTimePopupView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.ExcelDataPopupView
import com.pelrinia.printer.label.window.InputCodePopupView
import com.pelrinia.printer.label.window.InputPrefixPopupView
import com.pelrinia.printer.label.window.InputQrCodePopupView
import com.pelrinia.printer.label.window.InputTextPopupView
import com.pelrinia.printer.label.window.SelectColumnPopupView
import com.pelrinia.printer.label.window.SelectRowPopupView
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.paper.view.activity.SelectPaperActivity
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.tattoo.view.popwin.TattooEditSizeSettingPopWin
import com.pelrinia.printer.tattoo.view.popwin.TattooPositioningLinePopupView
import com.pelrinia.printer.user.ui.CommonWebActivity
import print.paper.PaperSize
import print.paper.PaperSpec

// Shared click listener; kind selects which handler runs on target.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    // Click listener for a data-binding adapter row.
    constructor(adapter: BaseDataBindingAdapter<*, *>, holder: BaseDataBindingAdapter.BaseBindingViewHolder) : this(adapter, 7)

    /**
     * Exactly one branch runs per click. A kind with no branch of its own, such as 10, falls to
     * the else case and needs a NormalPopupView target.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Kinds 0 and 1 pass the panel view's current height, in pixels, to onShowWindow,
                // so the value is whatever the last layout pass measured, and 0 before the first
                // layout.
                val panel: ListenerDelegate = target as FilterPanel
                panel.onShowWindow(panel.view.height)
            }
            1 -> {
                val panel: ListenerDelegate = target as BrightnessContrastPanel
                panel.onShowWindow(panel.view.height)
            }
            2 -> {
                val panel = target as TextEditPanel
                // Nothing happens when the panel has no text element; otherwise the element is
                // handed to its own listener, which may also be null.
                val element = panel.textElement
                if (element != null) {
                    element.listener?.onAddElement(element)
                }
            }
            3 -> {
                target as FirmwareResultPopupView
                target.dismiss()
            }
            4 -> {
                target as GridInputPopupView
                // Only the empty check happens here; the grid value itself is not read or
                // forwarded before the popup closes.
                if (target.etGrid.text.toString().isEmpty()) {
                    val string = target.context.getString(R.string.tips_input_content)
                    if (!string.isNullOrEmpty()) {
                        // One toast and its text view are shared across the app, so the text must
                        // be set before show() for the new message to appear.
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    target.dismiss()
                }
            }
            5 -> {
                target as RulerInputPopupView
                val rulerText = target.etRuler.text.toString()
                if (rulerText.isEmpty()) {
                    val string = target.context.getString(R.string.input_content)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    // The callback gets the text before dismiss() runs. With no callback set,
                    // dismiss() still runs.
                    target.iRulerInputPopupView?.rulerContent(rulerText)

                    target.dismiss()
                }
            }
            6 -> {
                target as ShutdownTimePopupView
                target.dismiss()
            }
            7 -> {
                // No action for adapter rows.
                target as BaseDataBindingAdapter<*, *>
            }
            8 -> {
                target as SelectPaperActivity
                val typeAdapter = target.mTypeAdapter
                // A selectedPosition of -1 means no paper type is chosen; otherwise it indexes
                // types, which must then be non-null or !! throws.
                val type: Paper.Type? = if (typeAdapter.selectedPosition != -1) {
                    typeAdapter.types!![typeAdapter.selectedPosition].type
                } else {
                    null
                }
                var size: PaperSize? = null
                // The size needs both indexes: for example selectedPosition 2 and tattooPosition 0
                // pick types[2].sizeList[0], while either being -1 leaves size null.
                if (typeAdapter.selectedPosition != -1 && typeAdapter.tattooPosition != -1) {
                    size = typeAdapter.types!![typeAdapter.selectedPosition].sizeList[typeAdapter.tattooPosition]
                }
                // The choice is saved and the activity closed only when both parts are present;
                // otherwise the click leaves the screen open with nothing saved.
                if (type != null && size != null) {
                    PaperRules.savePaper(PaperSpec(type, size))
                    target.finish()
                }
            }
            9 -> {
                // The controller is looked up from the clicked view's hierarchy, so the button
                // must sit inside a navigation host, or findNavController throws
                // IllegalStateException.
                Navigation.findNavController(view).navigate(target as NavDirections)
            }
            11 -> {
                target as LabelViewGroup
                target.deleteSelected()
            }
            12 -> {
                target as ExcelDataPopupView
                target.dismiss()
            }
            13 -> {
                target as InputCodePopupView
                val content = target.etText.text.toString()
                if (content.isEmpty()) {
                    val string = target.context.getString(R.string.popup_input_code_hint)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    // Check the content against the character set of the chosen barcode format
                    val valid = when (target.barcodeFormat) {
                        // For example, CODE_128 accepts "ab-12" but not "ab 12", since the class
                        // has no space. CODE_39 allows no lower case, so "ab12" fails. CODABAR
                        // needs A to D at both ends, so "A123B" passes and "123" fails.
                        BarcodeFormat.CODE_128 -> Regex("^[a-zA-Z0-9\$/%+.\\-]+\$").matches(content)
                        BarcodeFormat.CODE_39 -> Regex("^[A-Z0-9\$/%+\\-.]+\$").matches(content)
                        BarcodeFormat.CODABAR -> Regex("^[A-D][0-9\$/+.\\-]*[A-D]\$").matches(content)
                        // The EAN and UPC patterns take digits only, in a fixed count. EAN_8 wants
                        // exactly 7, as in "1234567"; EAN_13 wants 12 and UPC_A 11. UPC_E wants 7
                        // starting with 0 or 1, so "0123456" passes and "2123456" fails. Formats
                        // not listed skip the check.
                        BarcodeFormat.EAN_8 -> Regex("^\\d{7}\$").matches(content)
                        BarcodeFormat.EAN_13 -> Regex("^\\d{12}\$").matches(content)
                        BarcodeFormat.UPC_A -> Regex("^\\d{11}\$").matches(content)
                        BarcodeFormat.UPC_E -> Regex("^[01]\\d{6}\$").matches(content)
                        else -> true
                    }
                    if (!valid) {
                        // The hint currently shown in tvRemindText becomes the error toast; if it
                        // is empty no message appears, and in both cases the popup stays open.
                        val remindText = target.tvRemindText.text.toString()
                        if (!remindText.isNullOrEmpty()) {
                            CommonUtils.textView.text = remindText
                            CommonUtils.toast.duration = Toast.LENGTH_SHORT
                            CommonUtils.toast.show()
                        }
                    } else {
                        // onConfirm runs before dismiss(), with the same format the text was checked
                        // against.
                        target.iInputCodePopupView?.onConfirm(content, target.barcodeFormat)
                        target.dismiss()
                    }
                }
            }
            14 -> {
                target as InputPrefixPopupView
                val prefix = target.etText.text.toString()
                // There is no empty check here: an empty prefix is passed to the callback and the
                // popup still closes.
                target.iInputPrefixPopupView?.onConfirm(prefix)
                target.dismiss()
            }
            15 -> {
                target as InputQrCodePopupView
                val content = target.etText.text.toString()
                if (content.isEmpty()) {
                    val string = target.context.getString(R.string.popup_input_code_hint)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    // Only emptiness is checked; the text goes to the callback with the popup's
                    // barcodeFormat, without the character-set patterns used by kind 13.
                    target.iInputCodePopupView?.onConfirm(content, target.barcodeFormat)
                    target.dismiss()
                }
            }
            16 -> {
                target as InputTextPopupView
                val text = target.etText.getText().toString()
                // As with kind 14, empty text is forwarded and the popup closes.
                target.iInputTextPopupView?.onConfirm(text)
                target.dismiss()
            }
            17 -> {
                target as SelectColumnPopupView
                target.dismiss()
            }
            18 -> {
                target as SelectRowPopupView
                target.dismiss()
            }
            19 -> {
                target as SizeFullPopupView
                target.dismiss()
            }
            20 -> {
                target as PictureActivity
                target.clearSelection()
            }
            21 -> {
                target as AdjustmentPopupView
                // The clicked view is hidden before dismiss() runs.
                view.visibility = View.GONE
                target.dismiss()
            }
            22 -> {
                target as FiltersPopupView
                // Same order as kind 21: the clicked view is hidden first, then the popup is
                // dismissed.
                view.visibility = View.GONE
                target.dismiss()
            }
            23 -> {
                target as TattooEditSizeSettingPopWin
                target.dismiss()
            }
            24 -> {
                target as TattooPositioningLinePopupView
                // The callback, if set, receives true before the popup closes.
                target.callback?.invoke(true)
                target.dismiss()
            }
            25 -> {
                target as CommonWebActivity
                target.finish()
            }
            26 -> {
                target as BaseCameraScanActivity<*>
                // This branch does nothing when cameraScan is null. The button's selected state follows the
                // new torch state: true means the torch was just turned on.
                if (target.cameraScan != null) {
                    val torchOn = !target.cameraScan.isTorchEnabled()
                    target.cameraScan.enableTorch(torchOn)
                    if (target.ivFlashlight != null) {
                        target.ivFlashlight.setSelected(torchOn)
                    }
                }
            }
            27 -> {
                target as BaseCameraScanFragment<*>
                if (target.cameraScan != null) {
                    // Same torch toggle as kind 26, but for a fragment host. For example, with the
                    // torch off, isTorchEnabled() is false and torchOn becomes true, so the torch
                    // is enabled and the icon selected.
                    val torchOn = !target.cameraScan.isTorchEnabled()
                    target.cameraScan.enableTorch(torchOn)
                    if (target.ivFlashlight != null) {
                        target.ivFlashlight.setSelected(torchOn)
                    }
                }
            }
            else -> {
                // This is the fallback for every kind not matched above.
                target as NormalPopupView
                target.dismiss()
            }
        }
    }
}
