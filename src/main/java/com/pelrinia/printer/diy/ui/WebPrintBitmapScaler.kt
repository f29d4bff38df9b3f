/*
 * Renders the loaded page as a bitmap at the print width and returns it as a one-item list. With
 * printMode 0, PrinterUtils captures the WebView's parent view. Otherwise the whole page is drawn,
 * scaled, onto a new bitmap.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.pelrinia.printer.util.PrinterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class WebPrintBitmapScaler(private val activity: WebPrintActivity, private val printWidth: Int) {

    suspend fun run(): List<Bitmap> = coroutineScope {
        val webView = activity.mWebView
        // For example, a print width of 384 over a view width of 1080 gives a scale of about
        // 0.356.
        val scale = printWidth.toFloat() / webView.width
        // full page height in pixels at the print scale
        val allPageHeight = webView.contentHeight * webView.resources.displayMetrics.density * scale + 0.5f
        // Views are drawn on the main thread, so the capture runs on Dispatchers.Main and the
        // caller waits for it.
        async(Dispatchers.Main) {
            var mBitmap: Bitmap
            if (activity.printMode == 0) {
                mBitmap = PrinterUtils.captureViewBitmap(activity.mWebView.parent as View, printWidth)
            }
            else {
                mBitmap = Bitmap.createBitmap(printWidth, allPageHeight.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(mBitmap)
                canvas.scale(scale, scale)
                activity.mWebView.draw(canvas)
            }
            mutableListOf(mBitmap)
        }.await()
    }
}
