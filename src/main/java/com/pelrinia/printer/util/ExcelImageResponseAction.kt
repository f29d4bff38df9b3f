/*
 * Receives an image load result and, when a bitmap is present, positions the nine-patch drawable
 * through ExcelDrawableRectCallback before releasing the latch.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.NinePatchDrawable

import com.pelrinia.printer.label.bean.PrintTemplateBean

import java.util.concurrent.CountDownLatch

internal class ExcelImageResponseAction(
    private val element: PrintTemplateBean.OneElement,
    private val canvas: Canvas,
    private val paint: Paint,
    private val latch: CountDownLatch
) : (Bitmap?, NinePatchDrawable?) -> Unit {
    override fun invoke(bitmap: Bitmap?, drawable: NinePatchDrawable?) {
        if (bitmap != null) {
            // A non-null bitmap requires a non-null drawable here; `!!` throws otherwise, and the
            // latch is then not counted down.
            DrawPrintBitmapUtil.invokePosition(
                element.position,
                ExcelDrawableRectCallback(canvas, element, paint, drawable!!)
            )
            latch.countDown()
        } else {
            latch.countDown()
        }
    }
}
