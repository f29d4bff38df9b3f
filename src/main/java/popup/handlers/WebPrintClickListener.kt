/*
 * Handles taps on the web print popup: action 0 calls printModel(true) on the popup's delegate,
 * any other action calls printModel(false), and both then close the popup.
 */
package popup.handlers

import android.view.View
import app.dispatch.TaggedDelegate
import com.pelrinia.printer.diy.window.WebPrintPopupView

class WebPrintClickListener(val popupView: WebPrintPopupView,val clickAction: Int): View.OnClickListener {

    override fun onClick(view: View) {
        if (clickAction == 0) {
            (popupView.iWebPrintPopupView as TaggedDelegate?)?.printModel(true);
            popupView.dismiss();
            return
        }
        (popupView.iWebPrintPopupView as TaggedDelegate?)?.printModel(false);
        popupView.dismiss();
    }
}
