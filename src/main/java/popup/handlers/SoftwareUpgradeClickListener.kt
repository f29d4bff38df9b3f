package popup.handlers

import android.view.View
import com.pelrinia.printer.diy.window.SoftwareUpgradePopupView

class SoftwareUpgradeClickListener(val popupView: SoftwareUpgradePopupView,val clickAction: Int): View.OnClickListener {

    override fun onClick(view: View) {
        // Any nonzero action runs the callback first; action 0 only records the prompt and closes.
        if (clickAction != 0) {
            popupView.callback?.invoke();
            // a forced upgrade keeps the popup open
            if (!popupView.force) {
                popupView.recordUpgradePrompt();
                popupView.dismiss();
            }
            return;
        }
        popupView.recordUpgradePrompt();
        popupView.dismiss();
    }
}
