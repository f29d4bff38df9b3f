/*
 * Glide target that draws a loaded picture for a template element onto a shared canvas. It counts
 * the latch down once per load, whether the load succeeds or fails, so a thread waiting on the
 * latch sees this load as finished either way.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.label.bean.PrintTemplateBean
import java.util.concurrent.CountDownLatch
import org.opencv.algorithm.OpenCVUtils

class ExcelImageTarget(
    private val element: PrintTemplateBean.OneElement,
    private val items: List<Float>?,
    private val latch: CountDownLatch,
    private val canvas: Canvas,
    private val angle: Float,
    private val paint: Paint,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // When element.inverse is set, the bitmap is first passed through
        // OpenCVUtils.applyNegative. Otherwise the resource is handed on as loaded.
        val selectItem = if (element.inverse) OpenCVUtils.applyNegative(resource) else resource
        DrawPrintBitmapUtil.invokePosition(items, BitmapRotateAction(element, selectItem, canvas, angle, paint))
        latch.countDown()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onLoadFailed(errorDrawable: Drawable?) {
        latch.countDown()
    }

}
