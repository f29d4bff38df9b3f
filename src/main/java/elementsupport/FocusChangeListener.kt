/*
 * One focus handler serves two targets, chosen by kind. Kind 0 forwards to a text element's
 * edit-focus listener; any other kind guards the print popup's copies field.
 */
package elementsupport

import android.view.View
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.label.window.LabelPrintPopupView

class FocusChangeListener(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (kind == 0) return (target as TextElement).onEditFocusChangeListener?.onEditFocusChange(hasFocus) ?: Unit
        val popup = target as LabelPrintPopupView
        // On focus loss, an empty copies field is refilled with the current copiesNum so it does
        // not stay blank.
        if (!hasFocus && popup.etCopiesNum.text.isEmpty()) popup.etCopiesNum.setText(popup.copiesNum.toString())
    }
}
