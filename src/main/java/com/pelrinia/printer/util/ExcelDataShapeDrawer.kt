/*
 * Draws a shape element straight onto a shared canvas through a CustomShapeView that is never laid
 * out. The shape and border-style strings are mapped to integer modes. The box from getRotatedRect
 * supplies the size and the rotation centre, and the drawing happens inside a save/restore pair.
 * No latch is counted down, so the drawing is complete when invoke returns.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Canvas
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.CustomShapeView

/**
 * Excel 数据形状绘制回调
 */
class ExcelDataShapeDrawer(
    private val element: PrintTemplateBean.OneElement,
    private val context: Context,
    private val canvas: Canvas,
    private val rotation: Float,
    private val shape: String?,
    private val borderStyleStr: String?,
    private val borderWidth: Int,
    private val isFill: Boolean,
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(beforeRotateRectLeft: Float, beforeRotateRectTop: Float, beforeRotateRectRight: Float, beforeRotateRectBottom: Float) {
        val beforeRotateRect = DrawPrintBitmapUtil.getRotatedRect(element, beforeRotateRectLeft, beforeRotateRectTop, beforeRotateRectRight, beforeRotateRectBottom)
        // The size is truncated to whole pixels before drawShape, so 80.9 becomes 80.
        val w = beforeRotateRect.width().toInt()
        val h = beforeRotateRect.height().toInt()
        val centerX = beforeRotateRect.centerX()
        val centerY = beforeRotateRect.centerY()
        val shapeView = CustomShapeView(context)
        // A null or unrecognised shape name gives mode 0, the same as "Rectangle".
        val shapeMode = when (shape) {
            "Rectangle" -> 0
            "RoundedRectangle" -> 1
            "Oval" -> 2
            "Circle" -> 3
            else -> 0
        }
        shapeView.setShapeMode(shapeMode)
        // Only "Dash" selects style 1. "Solid", null and any other value give 0.
        shapeView.setBorderStyle(if (borderStyleStr == "Solid") 0 else if (borderStyleStr == "Dash") 1 else 0)
        shapeView.setBorderWidth(borderWidth)
        shapeView.setIsFill(isFill)
        canvas.save()
        // Rotation is skipped for a zero angle. Translating after the rotation means
        // drawShape gets w and h with the origin at the rectangle's top-left.
        if (rotation != 0f) {
            canvas.rotate(rotation, centerX, centerY)
        }
        canvas.translate(beforeRotateRect.left, beforeRotateRect.top)
        shapeView.drawShape(canvas, w, h)
        canvas.restore()
    }
}
