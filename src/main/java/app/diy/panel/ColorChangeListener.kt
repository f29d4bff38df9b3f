/*
 * Recolours the element of a GridPanel when a radio group's checked button changes. Kind 0 sets
 * the grid line colour and any other kind sets the border colour.
 */
package app.diy.panel

import android.graphics.Color
import android.widget.RadioGroup
import com.pelrinia.printer.R

class ColorChangeListener(val owner: GridPanel, val kind: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (this.kind) {
            0 -> {
                // Checks are ignored until isVisible is true, so the element is not recoloured while
                // the panel is unbound.
                if (!owner.isVisible) {
                    return
                }
                val element = owner.element
                if (element != null) {
                    // Only the grey and white ids are matched; any other id, including -1 when the
                    // group is cleared, falls through to black.
                    if (checkedId == R.id.grid_rb_grey) {
                        // Colours are ARGB ints. -8421505 is 0xFF7F7F7F (grey).
                        element.lineColor = -8421505
                    } else if (checkedId == R.id.grid_rb_white) {
                        element.lineColor = Color.WHITE
                    } else {
                        element.lineColor = Color.BLACK
                    }
                }
                else {
                    return
                }
            }
            else -> {
                // The border branch mirrors the grid branch: a hidden panel or a null element
                // means no change, and border_rb_grey and border_rb_write map to the same grey and
                // white.
                if (!owner.isVisible) {
                    return
                }
                val element = owner.element
                if (element != null) {
                    if (checkedId == R.id.border_rb_grey) {
                        element.borderColor = -8421505
                    } else if (checkedId == R.id.border_rb_write) {
                        element.borderColor = Color.WHITE
                    } else {
                        element.borderColor = Color.BLACK
                    }
                }
                else {
                    return
                }
            }
        }
    }
}
