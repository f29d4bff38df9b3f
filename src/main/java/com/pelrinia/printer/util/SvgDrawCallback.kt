/*
 * Renders a loaded nine-patch drawable into an element's box on the shared canvas and releases the
 * latch. Only when both the bitmap and the drawable arrive does it stretch the drawable over a
 * temporary bitmap sized to the box. It then rotates that bitmap by the element's angle and draws
 * it at the box's top-left. In every other case it just counts the latch down.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.NinePatchDrawable

import com.pelrinia.printer.label.bean.PrintTemplateBean

import java.util.concurrent.CountDownLatch

internal class SvgDrawCallback(
    private val position: List<Float>?,
    private val latch: CountDownLatch,
    private val canvas: Canvas,
    private val element: PrintTemplateBean.OneElement,
    private val paint: Paint
) : (Bitmap?, NinePatchDrawable?) -> Unit {
    override fun invoke(
        bitmap: Bitmap?,
        drawable: NinePatchDrawable?
    ) {
        if (bitmap != null && drawable != null) {
            // On this path the latch is counted down inside the position block, or below when
            // there is no position.
            DrawPrintBitmapUtil.invokePosition(
                position
            ) { left: Float, top: Float, right: Float, bottom: Float ->
                val image = RectF(left, top, right, bottom)

                canvas.save()
                // Starts as a copy of the box; for a non-zero rotation it becomes the rotated
                // box's bounding rect, around the same centre.
                val rectF = RectF(image)
                val matrix2 = Matrix()

                if (element.rotation != null && element.rotation != 0f) {
                    matrix2.postRotate(
                        element.rotation ?: 0f,
                        image.centerX(),
                        image.centerY()
                    )
                    matrix2.mapRect(
                        rectF,
                        image
                    )
                }

                // 创建一个临时 Bitmap
                var bitmap = Bitmap.createBitmap(
                    rectF.width().toInt(), rectF.height().toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = Canvas(bitmap)

                // 设置 drawable 的绘制区域
                drawable.setTargetDensity(bitmapCanvas)
                // The drawable is stretched over the whole temporary bitmap, so a 100 x 40 box at
                // 90 degrees paints into 40 x 100.
                drawable.setBounds(
                    0, 0,
                    rectF.width().toInt(),
                    rectF.height().toInt()
                )

                // 绘制 9图 到 bitmap 上
                drawable.draw(bitmapCanvas)

                if (element.rotation != null && element.rotation != 0f) {
                    val matrix = Matrix()
                    matrix.postRotate(
                        element.rotation!!,
                        rectF.centerX(),
                        rectF.centerY()
                    )
                    // createBitmap with a rotating matrix returns a bitmap sized to the rotated
                    // bounds, so the 40 x 100 example comes back as 100 x 40, matching the box
                    // again.
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height,
                        matrix, true
                    )
                }

                canvas.save()

                val left1 = image.left.toInt()
                val top1 = image.top.toInt()
                canvas.drawBitmap(
                    bitmap, left1.toFloat(), top1.toFloat(), paint
                )
                canvas.restore()
                // Two saves were made, at the start and before drawing, so two restores leave the
                // canvas state as it was.
                canvas.restore()

                latch.countDown()
            }
            if (position.isNullOrEmpty()) latch.countDown()

        } else {
            latch.countDown()
        }

    }
}
