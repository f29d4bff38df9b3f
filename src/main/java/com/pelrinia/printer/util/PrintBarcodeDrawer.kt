/*
 * Draws a barcode element onto a shared canvas, given the four edges of its box. getRotatedRect
 * turns the edges into the box that sizes a BarcodeView, and the font size comes from the element
 * or defaults to 26. The view is measured to exactly that size, then drawn after an optional
 * rotation about the box centre and a translate to its corner. The latch is counted down last, so
 * a waiting thread sees the canvas already restored.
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
 * 条形码绘制回调
 */
class PrintBarcodeDrawer(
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
        // The toInt calls below truncate the view size, for example 200.5 to 200, while the centre
        // keeps its fractional value.
        val beforeRotateRect = DrawPrintBitmapUtil.getRotatedRect(element, beforeRotateRectLeft, beforeRotateRectTop, beforeRotateRectRight, beforeRotateRectBottom)
        val w = beforeRotateRect.width().toInt()
        val h = beforeRotateRect.height().toInt()
        val centerX = beforeRotateRect.centerX()
        val centerY = beforeRotateRect.centerY()
        // 计算条形码文本字体大小，未设置时使用默认值 26
        val fontSize = if (element.fontSize != null) round(toPrintDots(element.fontSize!!)).toInt() else 26
        val barcodeView = BarcodeView(context)
        val formatStr = barCodeType
        barcodeView.configure(
            w, h, content, BarcodeFormats.parseFormat(formatStr), textPosition,
            fontSize
        )
        barcodeView.setTextAntiAliasEnable(false)
        // EXACTLY specs make the view measure to the computed w by h before draw. configure must
        // already have run.
        barcodeView.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        canvas.save()
        // Rotation is about the rectangle's centre and only for non-zero angles. The translate
        // that follows applies in the rotated frame.
        if (rotation != 0f) {
            canvas.rotate(rotation, centerX, centerY)
        }
        canvas.translate(beforeRotateRect.left, beforeRotateRect.top)
        barcodeView.draw(canvas)
        // Restoring pairs with the save above, so the rotation and translation do not carry over
        // to later elements on the shared canvas.
        canvas.restore()
        latch.countDown()
    }
}
