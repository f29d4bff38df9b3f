/*
 * Draws one barcode element onto a shared canvas, and is called with the four edges of the
 * element's box. The edges are passed with the element through DrawPrintBitmapUtil.getRotatedRect,
 * and the result gives the size and position of a BarcodeView. That view is configured, measured
 * to exactly that size and drawn inside a save/restore pair, rotated about the box centre when the
 * angle is non-zero. The latch is counted down once drawing returns, so a thread waiting on it can
 * treat this element as done.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Canvas
import android.view.View
import app.core.BarcodeFormats
import com.brabenia.common.util.CommonUtils.toPrintDots
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.BarcodeView
import java.util.concurrent.CountDownLatch
import kotlin.math.round

/**
 * Excel 数据条形码绘制回调
 */
class ExcelDataBarcodeDrawer(
    private val element: PrintTemplateBean.OneElement,
    private val context: Context,
    private val canvas: Canvas,
    private val rotation: Float,
    private val latch: CountDownLatch,
    private val content: String,
    private val barCodeType: String,
    private val textPosition: Int,
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(beforeRotateRectLeft: Float, beforeRotateRectTop: Float, beforeRotateRectRight: Float, beforeRotateRectBottom: Float) {
        // The toInt calls below truncate the size, so a width of 120.7 gives a 120-pixel view,
        // while the centre keeps its fractional value.
        val beforeRotateRect = DrawPrintBitmapUtil.getRotatedRect(element, beforeRotateRectLeft, beforeRotateRectTop, beforeRotateRectRight, beforeRotateRectBottom)
        val w = beforeRotateRect.width().toInt()
        val h = beforeRotateRect.height().toInt()
        val centerX = beforeRotateRect.centerX()
        val centerY = beforeRotateRect.centerY()
        // 未设置字号时使用默认值 16
        val fontSize = if (element.fontSize != null) round(toPrintDots(element.fontSize!!)).toInt() else 16
        val barcodeView = BarcodeView(context)
        val formatStr = barCodeType
        // configure must come before measure and draw so the view has its content, format, text
        // position and font size when it lays out.
        barcodeView.configure(
            w, h, content, BarcodeFormats.parseFormat(formatStr), textPosition,
            fontSize
        )
        barcodeView.setTextAntiAliasEnable(false)
        // EXACTLY specs force the measured size to be w by h whatever the view would prefer, so
        // the barcode fills the computed box.
        barcodeView.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        canvas.save()
        // Rotation is skipped for a zero angle. Rotating about the centre before
        // translating keeps the view's origin at the rectangle's top-left in the rotated frame.
        if (rotation != 0f) {
            canvas.rotate(rotation, centerX, centerY)
        }
        canvas.translate(beforeRotateRect.left, beforeRotateRect.top)
        barcodeView.draw(canvas)
        // Restoring undoes the rotation and translation, so later elements drawn on the same
        // canvas are not shifted.
        canvas.restore()
        latch.countDown()
    }
}
