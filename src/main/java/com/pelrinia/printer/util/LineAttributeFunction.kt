/*
 * Turns a line element into a ViewAttribute with viewType 7 and appends it to the shared
 * viewAttributeList. Width and height are the getRotatedRect result truncated to pixels, its left
 * and top give the position, and the element's own rotation is passed on as rotationAngle.
 */
package com.pelrinia.printer.util

import com.pelrinia.printer.util.DrawPrintBitmapUtil.getRotatedRect
import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.ViewAttribute

class LineAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>,
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val rotatedRect = getRotatedRect(element, left, top, right, bottom)

        val viewAttribute = ViewAttribute(
            text = "",
            width = rotatedRect.width().toInt(),
            height = rotatedRect.height().toInt(),
            rotationAngle = element.rotation ?: 0f,
            lineIntervals = ArrayList(element.dashData ?: arrayListOf()),
            lineWidthMM = element.lineWidth ?: 0.4f,
            xPosition = rotatedRect.left,
            yPosition = rotatedRect.top,
            viewType = 7,
        )
        viewAttributeList.add(viewAttribute)
    }
}
