/*
 * Mode 0 closes the line-style popup. Any other mode first reports the wheel selector's selected
 * position to the confirm listener, if one is set, and then closes the popup.
 */
package popup.handlers

import android.view.View
import com.pelrinia.printer.diy.window.LineStylePopupView

class LineStyleClickListener(
    private val view: LineStylePopupView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (mode) {
            0 -> view.dismiss()
            else -> {
                view.iLineStylePopupView?.onConfirm(view.wheelSelectorView.selectedPosition)
                view.dismiss()
            }
        }
    }
}
