/*
 * Draws a two-dimensional code element. The work is handed to FileBitmapFunctions.launchIo, so
 * invoke returns before anything is drawn. Inside that block the type string picks a ZXing format,
 * getRotatedRect gives the box, and generateQrcodePrintBitmap is asked for a w by h bitmap. Its
 * callback draws the bitmap on the shared canvas, rotated about the box centre when the angle is
 * non-zero, and then counts down the latch, which is the only signal that the drawing has
 * finished.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.FileBitmapFunctions
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.CommonUtils.generateQrcodePrintBitmap
import com.pelrinia.printer.label.bean.PrintTemplateBean
import java.util.concurrent.CountDownLatch

/**
 * Excel 数据二维码绘制回调
 */
class ExcelDataQrcodeDrawer(
    private val barCodeType: String,
    private val element: PrintTemplateBean.OneElement,
    private val content: String,
    private val canvas: Canvas,
    private val rotation: Float,
    private val paint: Paint,
    private val latch: CountDownLatch,
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(beforeRotateRectLeft: Float, beforeRotateRectTop: Float, beforeRotateRectRight: Float, beforeRotateRectBottom: Float) {
        FileBitmapFunctions.launchIo {
            // Matching is exact, so any other string, including a lower-case "pdf417", falls back
            // to QR_CODE.
            val format = when (barCodeType) {
                "Aztec" -> BarcodeFormat.AZTEC
                "DataMatrix" -> BarcodeFormat.DATA_MATRIX
                "PDF417" -> BarcodeFormat.PDF_417
                else -> BarcodeFormat.QR_CODE
            }
            val beforeRotateRect = DrawPrintBitmapUtil.getRotatedRect(
                element, beforeRotateRectLeft, beforeRotateRectTop,
                beforeRotateRectRight, beforeRotateRectBottom
            )
            val w = beforeRotateRect.width().toInt()
            val h = beforeRotateRect.height().toInt()
            val centerX = beforeRotateRect.centerX()
            val centerY = beforeRotateRect.centerY()
            generateQrcodePrintBitmap(
                w, h, content, format
            ) { bit ->
                canvas.save()
                // Same centre rotation as the barcode drawers, skipped for a zero angle.
                if (rotation != 0f) {
                    canvas.rotate(rotation, centerX, centerY)
                }
                // The drawing position is truncated to whole pixels (10.6 becomes 10.0), while the
                // rotation centre above keeps its fractional value.
                canvas.drawBitmap(bit as Bitmap, beforeRotateRect.left.toInt().toFloat(), beforeRotateRect.top.toInt().toFloat(), paint)
                canvas.restore()
                latch.countDown()
            }
        }
    }
}
