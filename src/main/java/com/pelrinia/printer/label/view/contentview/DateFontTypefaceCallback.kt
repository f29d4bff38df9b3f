/*
 * Applies a downloaded font file to a TextView once reported progress reaches 100, using the
 * attribute's text style.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Typeface
import android.widget.TextView
import app.viewattr.ViewAttribute
import com.pelrinia.printer.util.PrinterUtils
import java.io.File

class DateFontTypefaceCallback(
    private val owner: TextContentView,
    private val textView: TextView,
    private val file: File,
    private val attribute: ViewAttribute
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (progress >= 100.0f) {
            // The typeface is built on the calling thread; only setTypeface is handed to
            // PrinterUtils.uiThread. Lower progress values are ignored.
            val typeface = Typeface.createFromFile(file)
            val textStyle = attribute.textStyle
            PrinterUtils.uiThread {
                textView.setTypeface(typeface, textStyle)
            }
        }
    }
}
