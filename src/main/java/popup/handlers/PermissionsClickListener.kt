/*
 * Handles the two buttons of the permissions popup. Mode 0 tells the popup's listener to close the
 * permission flow, and any other mode asks it to request permissions. Both close the popup even
 * when no listener is set.
 */
package popup.handlers

import android.view.View
import com.pelrinia.printer.diy.window.PermissionsPopupView

class PermissionsClickListener(
    private val view: PermissionsPopupView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (mode) {
            // Mode 0: Reject/Decline permissions
            0 -> {
                view.iPermissionsPopupView?.closePermissions()
                view.dismiss()
            }

            // Mode 1: Accept/Grant permissions
            else -> {
                view.iPermissionsPopupView?.requestPermissions()
                view.dismiss()
            }
        }
    }
}
