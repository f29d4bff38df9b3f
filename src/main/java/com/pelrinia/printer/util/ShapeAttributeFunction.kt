/*
 * Converts a shape element into a ViewAttribute with viewType 6 and appends it to
 * viewAttributeList. The getRotatedRect result sets the truncated size and the position. The
 * rotation, line width and fill flag are passed on, and the string shape and line-style names
 * become integer codes.
 */
package com.pelrinia.printer.util

import com.pelrinia.printer.util.DrawPrintBitmapUtil.getRotatedRect
import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.ViewAttribute

/**
 * 处理形状
 */
class ShapeAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>,
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val rotatedRect = getRotatedRect(element, left, top, right, bottom)
        // Any name not listed, null included, keeps code 0, the same code as Rectangle; for
        // example "Triangle" is emitted as 0.
        var shape = 0
        when (element.shape) {
            "Rectangle" -> {
                shape = 0
            }
            "RoundedRectangle" -> {
                shape = 1
            }
            "Oval" -> {
                shape = 2
            }
            "Circle" -> {
                shape = 3
            }
        }

        // Likewise any style other than Dash, null included, becomes 0, the Solid code.
        var lineStyle = 0
        when (element.lineStyle) {
            "Solid" -> {
                lineStyle = 0
            }
            "Dash" -> {
                lineStyle = 1
            }
        }

        val viewAttribute = ViewAttribute(
            text = "",
            width = rotatedRect.width().toInt(),
            height = rotatedRect.height().toInt(),
            rotationAngle = element.rotation ?: 0f,
            shapeType = shape,
            shapeBorderStyle = lineStyle,
            shapeBorderWidthMM = element.lineWidth ?: 0.4f,
            shapeIsFill = element.fill,
            xPosition = rotatedRect.left,
            yPosition = rotatedRect.top,
            viewType = 6,
        )
        viewAttributeList.add(viewAttribute)
    }
}
