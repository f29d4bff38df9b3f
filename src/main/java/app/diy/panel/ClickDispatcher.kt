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
    constructor(b1: BaseDataBindingAdapter<*, *>, holder: BaseDataBindingAdapter.BaseBindingViewHolder) : this(b1, 7)

    /**
     * The kind value must match the runtime type of target. Each branch casts target, and a
     * mismatch throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        val b = this.target
        when (this.kind) {
            0 -> {
                val r: ListenerDelegate = b as FilterPanel
                // Passes the panel view's current height. This is 0 if the click arrives before
                // layout.
                r.onShowWindow(r.view.height)
            }
            1 -> {
                val r: ListenerDelegate = b as BrightnessContrastPanel
                r.onShowWindow(r.view.height)
            }
            2 -> {
                val t = b as TextEditPanel
                val element = t.textElement
                if (element != null) {
                    // Nothing happens when there is no text element or it has no listener.
                    element.listener?.onAddElement(element)
                }
            }
            3 -> {
                b as FirmwareResultPopupView
                b.dismiss()
            }
            4 -> {
                b as GridInputPopupView
                // Empty input only shows a toast and leaves the popup as it is. The shared
                // CommonUtils toast is reused, and a null or empty message skips it.
                if (b.etGrid.text.toString().isEmpty()) {
                    val string = b.context.getString(R.string.tips_input_content)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    b.dismiss()
                }
            }
            5 -> {
                b as RulerInputPopupView
                val v1 = b.etRuler.text.toString()
                if (v1.isEmpty()) {
                    val string = b.context.getString(R.string.input_content)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    // The callback gets the text before dismiss() runs. With no callback set,
                    // dismiss() still runs.
                    b.iRulerInputPopupView?.rulerContent(v1)

                    b.dismiss()
                }
            }
            6 -> {
                b as ShutdownTimePopupView
                b.dismiss()
            }
            7 -> {
                // No action for adapter rows.
                b as BaseDataBindingAdapter<*, *>
            }
            8 -> {
                b as SelectPaperActivity
                val b2 = b.mTypeAdapter
                // An index of -1 means nothing is selected. items!! throws if items is null while
                // an index is set.
                val a: Paper.Type? = if (b2.selectedPosition != -1) {
                    b2.types!![b2.selectedPosition].type
                } else {
                    null
                }
                val b3 = b.mTypeAdapter
                var p: PaperSize? = null
                if (b3.selectedPosition != -1 && b3.tattooPosition != -1) {
                    p = b3.types!![b3.selectedPosition].sizeList[b3.tattooPosition]
                }
                // Paper is saved and the activity finished only when both type and size are
                // chosen. Otherwise the click does nothing.
                if (a != null && p != null) {
                    PaperRules.savePaper(PaperSpec(a, p))
                    b.finish()
                }
            }
            9 -> {
                Navigation.findNavController(view).navigate(b as NavDirections)
            }
            11 -> {
                b as LabelViewGroup
                b.deleteSelected()
            }
            12 -> {
                b as ExcelDataPopupView
                b.dismiss()
            }
            13 -> {
                b as InputCodePopupView
                val content = b.etText.text.toString()
                if (content.isEmpty()) {
                    val string = b.context.getString(R.string.popup_input_code_hint)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    // Check the content against the character set of the chosen barcode format
                    val v6 = when (b.barcodeFormat) {
                        // These formats restrict the input's length or character set. Formats not
                        // listed accept any non-empty text.
                        BarcodeFormat.CODE_128 -> Regex("^[a-zA-Z0-9\$/%+.\\-]+\$").matches(content)
                        BarcodeFormat.CODE_39 -> Regex("^[A-Z0-9\$/%+\\-.]+\$").matches(content)
                        // The text must start and end with one of A-D. For example, "A123B" passes
                        // and "123" fails.
                        BarcodeFormat.CODABAR -> Regex("^[A-D][0-9\$/+.\\-]*[A-D]\$").matches(content)
                        // The length must be exact. For example, EAN_8 needs 7 digits, so 8 digits
                        // are rejected.
                        BarcodeFormat.EAN_8 -> Regex("^\\d{7}\$").matches(content)
                        BarcodeFormat.EAN_13 -> Regex("^\\d{12}\$").matches(content)
                        BarcodeFormat.UPC_A -> Regex("^\\d{11}\$").matches(content)
                        BarcodeFormat.UPC_E -> Regex("^[01]\\d{6}\$").matches(content)
                        else -> true
                    }
                    if (!v6) {
                        // The warning shown is whatever the remind label currently says. If it is
                        // empty, nothing is shown and the popup stays open.
                        val t3 = b.tvRemindText.text.toString()
                        if (!t3.isNullOrEmpty()) {
                            CommonUtils.textView.text = t3
                            CommonUtils.toast.duration = Toast.LENGTH_SHORT
                            CommonUtils.toast.show()
                        }
                    } else {
                        // onConfirm runs before dismiss(), with the same format the text was checked
                        // against.
                        b.iInputCodePopupView?.onConfirm(content, b.barcodeFormat)
                        b.dismiss()
                    }
                }
            }
            14 -> {
                b as InputPrefixPopupView
                val v7 = b.etText.text.toString()
                // This branch has no empty check, so an empty string is confirmed.
                b.iInputPrefixPopupView?.onConfirm(v7)
                b.dismiss()
            }
            15 -> {
                b as InputQrCodePopupView
                val v8 = b.etText.text.toString()
                // This branch only checks for empty text and does not check the format.
                if (v8.isEmpty()) {
                    val string = b.context.getString(R.string.popup_input_code_hint)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.text = string
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                } else {
                    b.iInputCodePopupView?.onConfirm(v8, b.barcodeFormat)
                    b.dismiss()
                }
            }
            16 -> {
                b as InputTextPopupView
                val v9 = b.etText.getText().toString()
                b.iInputTextPopupView?.onConfirm(v9)
                b.dismiss()
            }
            17 -> {
                b as SelectColumnPopupView
                b.dismiss()
            }
            18 -> {
                b as SelectRowPopupView
                b.dismiss()
            }
            19 -> {
                b as SizeFullPopupView
                b.dismiss()
            }
            20 -> {
                b as PictureActivity
                b.clearSelection()
            }
            21 -> {
                b as AdjustmentPopupView
                // The clicked view is hidden before dismiss() runs.
                view.visibility = View.GONE
                b.dismiss()
            }
            22 -> {
                b as FiltersPopupView
                view.visibility = View.GONE
                b.dismiss()
            }
            23 -> {
                b as TattooEditSizeSettingPopWin
                b.dismiss()
            }
            24 -> {
                b as TattooPositioningLinePopupView
                b.callback?.invoke(true)
                b.dismiss()
            }
            25 -> {
                b as CommonWebActivity
                b.finish()
            }
            26 -> {
                b as BaseCameraScanActivity<*>
                // This branch does nothing when c is null. The button's selected state follows the
                // new torch state: true means the torch was just turned on.
                if (b.cameraScan != null) {
                    val z2 = !b.cameraScan.isTorchEnabled()
                    b.cameraScan.enableTorch(z2)
                    if (b.ivFlashlight != null) {
                        b.ivFlashlight.setSelected(z2)
                    }
                }
            }
            27 -> {
                b as BaseCameraScanFragment<*>
                if (b.cameraScan != null) {
                    val z3 = !b.cameraScan.isTorchEnabled()
                    b.cameraScan.enableTorch(z3)
                    if (b.ivFlashlight != null) {
                        b.ivFlashlight.setSelected(z3)
                    }
                }
            }
            else -> {
                // Any kind outside 0–27 is treated as a NormalPopupView.
                b as NormalPopupView
                b.dismiss()
            }
        }
    }
}
