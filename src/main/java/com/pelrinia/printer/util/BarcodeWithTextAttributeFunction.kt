/*
 * Builds a ViewAttribute with viewType 3 for a barcode element that also carries a text position,
 * and appends it to the list given at construction. It parses the barcode format, maps
 * textPosition to a number, and takes the rect from DrawPrintBitmapUtil.getRotatedRect. An
 * explicit codeHeight replaces the rect's height.
 */
package com.pelrinia.printer.util

import app.core.BarcodeFormats
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.ViewAttribute

/**
 * 带文本位置的条码元素属性函数。
 *
 * 根据元素设置和内容区域生成视图属性，加入列表。
 */
internal class BarcodeWithTextAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>
) : (Float, Float, Float, Float) -> Unit {

    override operator fun invoke(contentLeft: Float, contentTop: Float, contentRight: Float, contentBottom: Float) { // 条码类型
        // A null barCodeType is passed to parseFormat as an empty string rather than being
        // skipped.
        val barCodeValue = BarcodeFormats.parseFormat(element.barCodeType ?: "")

        // 文本位置：1 上方，0 不显示，2 下方
        val labelPosition = if ("Top" == element.textPosition) 1 else if ("None" == element.textPosition) 0 else 2

        val rect = DrawPrintBitmapUtil.getRotatedRect(element, contentLeft, contentTop, contentRight, contentBottom)

        // 未设置条码高度时使用矩形高度
        val codeHeight = element.codeHeight ?: 0

        // textPosition is compared case-sensitively, so "top" and null both fall to 2. A non-zero
        // codeHeight is used unchanged, so codeHeight 120 gives height 120 whatever the rect
        // height is, while width always comes from the rect.
        viewAttributeList.add(
            ViewAttribute(
                text = element.content ?: "",
                width = rect.width().toInt(),
                height = if (codeHeight == 0) rect.height().toInt() else codeHeight,
                textSize = if (element.fontSize != null) Math.rint(CommonUtils.toPrintDots(element.fontSize!!).toDouble()).toFloat().toInt() else 16,
                codeFormat = barCodeValue,
                barcodeTextPosition = labelPosition,
                rotationAngle = element.rotation ?: 0f,
                xPosition = rect.left,
                yPosition = rect.top,
                viewType = 3
            )
        )
    }
}
