/*
 * Turns a template element's barcode type and text into a barcode bitmap for the shared canvas.
 * When invoked with an element's bounds, it maps the type name to a ZXing format and derives the
 * drawing box through DrawPrintBitmapUtil.getRotatedRect. It then hands generation to
 * FileBitmapFunctions.launchIo, so invoke returns before the bitmap exists. PrintBitmapCallback
 * later receives the bitmap with the canvas, paint, rotation, box centre and latch.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import app.callback.UnaryFunction
import android.graphics.Paint

import com.bumptech.glide.FileBitmapFunctions
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.CommonUtils.generateQrcodePrintBitmap
import com.pelrinia.printer.label.bean.PrintTemplateBean

import java.util.concurrent.CountDownLatch

internal class BarcodeDrawAction(
    private val barCodeType: String,
    private val element: PrintTemplateBean.OneElement,
    private val content: String,
    private val canvas: Canvas,
    private val rotation: Float,
    private val paint: Paint,
    private val latch: CountDownLatch
) : (Float, Float, Float, Float) -> Unit {
    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        // Matching is exact and case-sensitive: "PDF417" gives PDF_417, while "pdf417", "QR" or
        // any unknown name falls back to QR_CODE.
        val barcodeFormat = when (barCodeType) {
            "PDF417" -> BarcodeFormat.PDF_417
            "DataMatrix" -> BarcodeFormat.DATA_MATRIX
            "Aztec" -> BarcodeFormat.AZTEC
            else -> BarcodeFormat.QR_CODE
        }
        val rect = DrawPrintBitmapUtil.getRotatedRect(element, left, top, right, bottom)
        // Sizes truncate toward zero, so a 120.7 x 40.9 box requests a 120 x 40 barcode.
        val width = rect.width().toInt()
        val height = rect.height().toInt()
        val centerX = rect.centerX()
        val centerY = rect.centerY()
        // The latch goes to PrintBitmapCallback, and this action never counts it down itself.
        FileBitmapFunctions.launchIo {
            generateQrcodePrintBitmap(
                width,
                height,
                content,
                barcodeFormat,
                UnaryFunction<Any?> { PrintBitmapCallback(
                    canvas,
                    rotation,
                    centerX,
                    centerY,
                    rect,
                    paint,
                    latch
                )(it as Bitmap) }
            )
        }
    }
}
