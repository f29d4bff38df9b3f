package popup.handlers

import android.view.View
import com.pelrinia.printer.diy.window.SoftwareUpgradePopupView
import com.pelrinia.printer.util.PrinterModelUtils

class SoftwareUpgradeClickListener(val popupView: SoftwareUpgradePopupView,val clickAction: Int): View.OnClickListener {

    override fun onClick(view: View) {
        // Any nonzero action runs the callback first; action 0 only records the prompt and closes.
        if (clickAction != 0) {
            popupView.callback?.invoke();
            // a forced upgrade keeps the popup open
            if (!popupView.force) {
                popupView.recordUpgradePrompt();
                PrinterModelUtils.shownPopupKind = 0
                popupView.dismiss();
            }
            return;
        }
        popupView.recordUpgradePrompt();
        // Closing releases the one-popup lock (shownPopupKind), as the firmware and advertising popups do.
        PrinterModelUtils.shownPopupKind = 0
        popupView.dismiss();
    }
}
