package androidx.camera.core.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.util.Consumer
import com.pelrinia.printer.diy.window.FirmwareResultPopupView
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.print.manager.FirmwareUpgradeManager
import com.pelrinia.printer.printer.PrinterEventHintManager
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.util.PopupUtils

/**
 * Hands a printer's answer to the screen that asked, on the main thread, chosen by [kind]: 1 the cover state asked
 * before a print (open shows the hint, closed prints), 2 the result of a firmware upgrade.
 */
class PrinterAnswerConsumer(private val kind: Int, private val context: Context, private val target: Any) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        Handler(Looper.getMainLooper()).post {
            when (kind) {
                1 -> if (value) PrinterEventHintManager.showPrinterStatusHint(context) else (target as PrintPreviewFragment).startPrint()
                else -> {
                    PopupUtils.dismissLoadingPopup()
                    FirmwareUpgradeManager.upgradePending = false
                    PopupUtils.showCenterPopup(FirmwareResultPopupView(context).apply { setSuccess(value) })
                    FirmwareUpgradeManager.firmwareCallbackRef?.get()
                        ?.onUpgradeResult(value, (target as FirmwareResponse.FirmwareUpgradeData).versions)
                }
            }
        }
    }
}
