/*
 * Appends one ViewAttribute with viewType 1 for a resource element, taking its size and position
 * from DrawPrintBitmapUtil.getRotatedRect and using resId as the text.
 */
package com.pelrinia.printer.util

import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.ViewAttribute

/**
 * 资源元素属性函数。
 *
 * 根据元素设置和内容区域生成视图属性，加入列表。
 */
internal class ResourceAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>
) : (Float, Float, Float, Float) -> Unit {

    override operator fun invoke(contentLeft: Float, contentTop: Float, contentRight: Float, contentBottom: Float) {
        val rect = DrawPrintBitmapUtil.getRotatedRect(element, contentLeft, contentTop, contentRight, contentBottom)

        // A null resId becomes "" and inverse is passed through unchanged. Width and height are
        // truncated toward zero from the rect's float size.
        viewAttributeList.add(
            ViewAttribute(
                text = element.resId ?: "",
                width = rect.width().toInt(),
                height = rect.height().toInt(),
                rotationAngle = element.rotation ?: 0f,
                xPosition = rect.left,
                yPosition = rect.top,
                viewType = 1,
                isInverse = element.inverse
            )
        )
    }
}
