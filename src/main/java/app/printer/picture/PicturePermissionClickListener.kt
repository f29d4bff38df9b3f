package app.printer.picture

import android.view.View
import com.pelrinia.printer.picture.window.PicturePermissionPopupView

// mode 0 runs the close callback, any other mode runs the main callback; both dismiss the popup
class PicturePermissionClickListener(val popupView: PicturePermissionPopupView, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both branches call dismiss() after the callback, so dismiss() still runs when the callback is null.
        when (mode) {
            0 -> {
                popupView.closeCallback?.invoke()
                popupView.dismiss()
            }
            else -> {
                popupView.callback?.invoke()
                popupView.dismiss()
            }
        }
    }
}
