package popup.handlers

import android.text.InputFilter
import android.text.Spanned
import com.pelrinia.printer.diy.window.RulerInputPopupView

class RulerInputFilter(private val view: RulerInputPopupView) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Deletions are always accepted.
        if (start == end) return null

        // The candidate is dest with source put in place of dstart..dend. For example, "12." plus "5" gives "12.5".
        val result = "${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(dend, dest.length)}"

        // Allow only one decimal place after the dot
        if (result.contains(".")) {
            val dotIndex = result.indexOf(".", 0, false)
            // For example, "12.34" has two digits after the dot and is rejected.
            if (result.length - dotIndex - 1 > 1) {
                return ""
            }
        }

        // Limit value to 100 max
        try {
            if (result.toDouble() > 100) {
                // Over 100 the field is reset to 100 and the typed text is discarded.
                view.etRuler.setText("100")
                return ""
            }
        } catch (e: NumberFormatException) {
            // Text that does not parse, such as "." alone, is rejected.
            return ""
        }

        return null
    }
}
