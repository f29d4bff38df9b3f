package app.diy.panel

import android.widget.RadioGroup
import com.pelrinia.printer.R

class ColorChangeListener(val owner: GridPanel, val kind: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, n: Int) {
        val b = this.owner
        when (this.kind) {
            0 -> {
                // Checks are ignored until isVisible is true, so the element is not recoloured while
                // the panel is unbound.
                if (!b.isVisible) {
                    return
                }
                val p = b.element
                if (p != null) {
                    if (n == R.id.grid_rb_grey) {
                        // Colours are ARGB ints. -8421505 is 0xFF7F7F7F (grey), -1 is 0xFFFFFFFF
                        // (white) and -16777216 is 0xFF000000 (black).
                        p.lineColor = -8421505
                    } else if (n == R.id.grid_rb_white) {
                        p.lineColor = -1
                    } else {
                        // Any other id becomes black. This includes -1, which RadioGroup reports
                        // when the check is cleared.
                        p.lineColor = -16777216
                    }
                }
                else {
                    return
                }
            }
            else -> {
                if (!b.isVisible) {
                    return
                }
                val p2 = b.element
                if (p2 != null) {
                    // This branch sets the border colour, with the same colour values and fallback
                    // to black as the line branch.
                    if (n == R.id.border_rb_grey) {
                        p2.borderColor = -8421505
                    } else if (n == R.id.border_rb_write) {
                        p2.borderColor = -1
                    } else {
                        p2.borderColor = -16777216
                    }
                }
                else {
                    return
                }
            }
        }
    }
}
