package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.widget.TextView
import com.brabenia.common.retrofit.download.DownloadCallback
import com.pelrinia.printer.label.bean.PrintTemplateBean
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Draws the element's text once the font download ends, using the downloaded font or the default
 * one, then counts the element down on the latch that the bitmap waits on.
 */
class ErrorCallback(
    private val file: File,
    private val context: Context,
    private val items: List<String>?,
    private val textView: TextView,
    private val element: PrintTemplateBean.OneElement,
    private val canvas: Canvas,
    private val text: String,
    private val latch: CountDownLatch
) : DownloadCallback {

    override fun onSuccess(file: File) {
        // The font is read from the file given to the constructor, not the one passed to
        // onSuccess.
        val typeface: Typeface = Typeface.createFromFile(this.file)
        DrawPrintBitmapUtil.setTextInfo(context,items,textView, typeface, element.position , element, canvas, text)
        latch.countDown()
    }

    override fun downloadProgress(progress: Float) {
    }

    override fun onFailure(errorMessage: String) {
        // On failure the text is still drawn, using the default typeface.
        DrawPrintBitmapUtil.setTextInfo(context,items,textView, Typeface.DEFAULT, element.position , element, canvas, text)
        latch.countDown()
    }

}
