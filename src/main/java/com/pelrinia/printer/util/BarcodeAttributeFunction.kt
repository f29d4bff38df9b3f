/*
 * Turns one barcode template element into a single ViewAttribute with viewType 8 and appends it to
 * the list passed in at construction. The barcode format comes from BarcodeFormats.parseFormat,
 * and size and position come from the rect that DrawPrintBitmapUtil.getRotatedRect returns for the
 * given content bounds.
 */
package com.pelrinia.printer.util

import app.core.BarcodeFormats
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.ViewAttribute

/**
 * 条码元素属性函数。
 *
 * 根据元素设置和内容区域生成视图属性，加入列表。
 */
internal class BarcodeAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>
) : (Float, Float, Float, Float) -> Unit {

    /**
     * Each call appends one more entry, so calling it twice for the same element adds two entries
     * to the list.
     */
    override operator fun invoke(contentLeft: Float, contentTop: Float, contentRight: Float, contentBottom: Float) { // 条码类型
        val barCodeValue = BarcodeFormats.parseFormat(element.barCodeType ?: "")

        val rect = DrawPrintBitmapUtil.getRotatedRect(element, contentLeft, contentTop, contentRight, contentBottom)

        // The text size is fontSize converted by CommonUtils.toPrintDots and rounded with
        // Math.rint, where halves go to the even integer so 12.5 becomes 12. It is 16 when
        // fontSize is null, and width and height are truncated from the rect.
        viewAttributeList.add(
            ViewAttribute(
                text = element.content ?: "",
                width = rect.width().toInt(),
                height = rect.height().toInt(),
                textSize = if (element.fontSize != null) Math.rint(CommonUtils.toPrintDots(element.fontSize!!).toDouble()).toFloat().toInt() else 16,
                codeFormat = barCodeValue,
                rotationAngle = element.rotation ?: 0f,
                xPosition = rect.left,
                yPosition = rect.top,
                viewType = 8
            )
        )
    }
}
