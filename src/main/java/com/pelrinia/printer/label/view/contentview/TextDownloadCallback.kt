/*
 * Once progress reaches 100, loads the typeface from the file and applies it with the attribute's
 * text style, then invalidates the TextView.
 */
package com.pelrinia.printer.label.view.contentview

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.widget.TextView
import app.viewattr.ViewAttribute
import com.pelrinia.printer.util.PrinterUtils
import java.io.File

/**
 * 字体下载后的回调
 */
class TextDownloadCallback(
    private val owner: TextContentView,
    private val textView: TextView,
    private val file: File,
    private val attribute: ViewAttribute
) : (Float) -> Unit {
    /**
     * Lint's WrongConstant check is silenced for passing the plain attribute.textStyle Int into
     * setTypeface.
     */
    @SuppressLint("WrongConstant")
    override fun invoke(progress: Float) {
        if (progress >= 100f) {
            val typeface = Typeface.createFromFile(file)
            val textStyle = attribute.textStyle
            PrinterUtils.uiThread {
                textView.setTypeface(typeface, textStyle)
                textView.invalidate()
            }
        }
    }
}
