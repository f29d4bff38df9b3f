/*
 * Draws a template shape on the shared canvas inside an element's rotated box. Invoke derives the
 * box from DrawPrintBitmapUtil.getRotatedRect and configures a CustomShapeView from the shape
 * name, border style, width and fill flag. It then rotates and translates the canvas so that
 * drawShape paints at the origin at the box's truncated size.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Canvas

import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.CustomShapeView

internal class ShapeDrawAction(
    private val element: PrintTemplateBean.OneElement,
    private val context: Context,
    private val canvas: Canvas,
    private val rotation: Float,
    private val shape: String?,
    private val borderStyleStr: String?,
    private val borderWidth: Int,
    private val isFill: Boolean
) : (Float, Float, Float, Float) -> Unit {
    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val rect = DrawPrintBitmapUtil.getRotatedRect(element, left, top, right, bottom)
        val width = rect.width().toInt()
        val height = rect.height().toInt()
        val centerX = rect.centerX()
        val centerY = rect.centerY()

        // Names match exactly: "Circle" gives mode 3, but "circle", null or any unknown shape
        // gives 0, a rectangle; likewise only "Dash" selects the dashed border.
        val shapeView = CustomShapeView(context).apply {
            // 形状模式：0 矩形，1 圆角矩形，2 椭圆，3 圆
            setShapeMode(
                when (shape) {
                    "Rectangle" -> 0
                    "RoundedRectangle" -> 1
                    "Oval" -> 2
                    "Circle" -> 3
                    else -> 0
                }
            )

            // 边框样式：0 实线，1 虚线
            setBorderStyle(
                when {
                    borderStyleStr == "Solid" -> 0
                    borderStyleStr == "Dash" -> 1
                    else -> 0
                }
            )

            setBorderWidth(this@ShapeDrawAction.borderWidth)
            setIsFill(this@ShapeDrawAction.isFill)
        }

        canvas.save()

        // Any non-zero angle rotates, about the rotated rect's centre; zero draws unrotated.
        if (rotation != 0f) {
            canvas.rotate(
                rotation,
                centerX,
                centerY
            )
        }

        // The translation applies in the rotated frame, so the box drawn at the origin ends up
        // turned about its own centre.
        canvas.translate(rect.left, rect.top)
        shapeView.drawShape(canvas, width, height)
        // One restore drops both the rotation and the translation.
        canvas.restore()
    }
}
