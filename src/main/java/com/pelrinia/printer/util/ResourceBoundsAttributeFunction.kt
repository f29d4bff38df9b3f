/*
 * Converts a resource element that carries edge insets and a ratio setting into a ViewAttribute
 * and appends it to the list given at construction. The rect from
 * DrawPrintBitmapUtil.getRotatedRect supplies the position and the truncated size. edgeInsets is
 * wrapped in a new BoundsRect and ratio is passed through as isRatio.
 */
package com.pelrinia.printer.util

import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.BoundsRect
import app.viewattr.ViewAttribute

/**
 * 资源元素属性函数，带内边距（EdgeInsets）和比例设置。
 *
 * 根据元素设置和内容区域生成视图属性，加入列表。
 */
internal class ResourceBoundsAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>
) : (Float, Float, Float, Float) -> Unit {

    /**
     * Each call appends one ViewAttribute (viewType 4). resId fills both text and borderSrc,
     * as "" when null.
     */
    override operator fun invoke(contentLeft: Float, contentTop: Float, contentRight: Float, contentBottom: Float) {
        val rect = DrawPrintBitmapUtil.getRotatedRect(element, contentLeft, contentTop, contentRight, contentBottom)

        // Each call wraps element.edgeInsets in a fresh BoundsRect, so entries appended by
        // separate calls never share one instance. A null rotation becomes 0f.
        viewAttributeList.add(
            ViewAttribute(
                text = element.resId ?: "",
                width = rect.width().toInt(),
                height = rect.height().toInt(),
                borderSrc = element.resId ?: "",
                rotationAngle = element.rotation ?: 0f,
                xPosition = rect.left,
                yPosition = rect.top,
                viewType = 4,
                edgeInsets = BoundsRect(element.edgeInsets),
                isRatio = element.ratio
            )
        )
    }
}
