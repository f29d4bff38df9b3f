/*
 * Handles taps on the web URL popup according to clickAction: 0 closes it, 1 and 2 clear the URL
 * and name fields, and any other value submits both fields to the popup's delegate.
 */
package popup.handlers

import android.view.View
import android.widget.Toast
import app.dispatch.MultiTypeDispatcher
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.diy.R
import com.pelrinia.printer.diy.window.WebUrlPopupView

class WebUrlClickListener(val popupView: WebUrlPopupView,val clickAction: Int): View.OnClickListener {

    override fun onClick(view: View) {
        if (clickAction == 0) {
            popupView.dismiss();
            return;
        }
        if (clickAction == 1) {
            popupView.urlEdit.text.clear()
            return;
        }
        if (clickAction == 2) {
            popupView.nameEdit.text.clear()
            return;
        }
        val url = popupView.urlEdit.text.toString();
        val name = popupView.nameEdit.text.toString();
        // Both fields are required, but only an empty field is refused, so a field of spaces
        // passes.
        if (url.isEmpty() || name.isEmpty()) {
            val string = popupView.context.getString(R.string.print_url_number_null)
            // short toast through the shared toast view
            if (!string.isNullOrEmpty()) {
                // The message goes into the shared toast's text view before show, so the toast
                // displays it.
                CommonUtils.textView.text = string
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        } else {
            (popupView.iWebUrlPopupView as MultiTypeDispatcher?)?.addWebUrl(url, name);
            // The popup closes only after a submit, so with an empty field it stays open for
            // correction.
            popupView.dismiss();
        }
    }
}
