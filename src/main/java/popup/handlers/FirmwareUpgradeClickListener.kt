package popup.handlers

import android.view.View
import com.pelrinia.printer.diy.window.FirmwareUpgradePopupView
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

/**
 * Mode 0 records the close time and resets print quality; any other mode runs the callback.
 */
class FirmwareUpgradeClickListener(
    private val view: FirmwareUpgradePopupView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (mode) {
            // Mode 0: remember when the prompt was closed, reset the counter and close
            0 -> {
                PrefsHolder.put(System.currentTimeMillis(), "USER_FIRMWARE_UPGRADE_TIME")
                PrinterModelUtils.shownPopupKind = 0
                view.dismiss()
            }

            // Other modes: trigger the callback and close
            else -> {
                // A null callback is skipped, and the popup closes either way.
                view.callback?.invoke()
                view.dismiss()
            }
        }
    }
}
