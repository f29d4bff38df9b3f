/*
 * Handles the OkHttp response for an icon URL, and each branch ends with exactly one latch
 * count-down or hands the latch on. SVG URLs are passed to SvgUtil. Other images are decoded,
 * cached under their URL in DrawPrintBitmapUtil.bitmapCache, and drawn through invokePosition.
 * DrawPrintBitmapUtil.drawCount counts network failures and finished raster draws for the log.
 */
package com.pelrinia.printer.util

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import com.pelrinia.printer.label.bean.PrintTemplateBean
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.viewattr.BoundsRect

class ExcelIconCallback(
    private val latch: CountDownLatch,
    private val url: String,
    private val element: PrintTemplateBean.OneElement,
    private val canvas: Canvas,
    private val paint: Paint,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        DrawPrintBitmapUtil.drawCount++
        Log.d("MyAppLog_createExcelDataBitmap", "bitFailure == null次数--${DrawPrintBitmapUtil.drawCount}")
        latch.countDown()
    }
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // The suffix test ignores case, so a URL ending in .SVG also takes this branch.
            val isSvg = url.endsWith("svg", ignoreCase = true)
            if (isSvg) {
                // The body is never read on this path, because SvgUtil is given the URL rather
                // than the stream, so the response is closed at once.
                response.close()
                val attribute = BoundsRect(element.edgeInsets)
                // The SVG branch passes the latch to ExcelImageResponseAction instead of counting it down
                // here.
                val svgCallback = ExcelImageResponseAction(element, canvas, paint, latch)
                SvgUtil.loadSvgUrlToNinepatchDrawable(url, attribute, callBack = svgCallback)
            } else {
                val bit = BitmapFactory.decodeStream(response.body?.byteStream())
                response.close()
                // A body that does not decode to a bitmap releases the latch without raising
                // drawCount and without touching the cache.
                if (bit == null) {
                    latch.countDown()
                    return
                }
                DrawPrintBitmapUtil.bitmapCache.put(url, bit)
                DrawPrintBitmapUtil.invokePosition(element.position, ExcelIconRectCallback(element, bit, canvas, paint))
                DrawPrintBitmapUtil.drawCount++
                Log.d("MyAppLog_createExcelDataBitmap", "bit == null次数--${DrawPrintBitmapUtil.drawCount}")
                latch.countDown()
            }
        } else {
            response.close()
            latch.countDown()
        }
    }
}
