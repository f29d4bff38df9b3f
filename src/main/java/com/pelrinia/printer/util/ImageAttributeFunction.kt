/*
 * Appends one ViewAttribute with viewType 5 for an image element, using the image URL as both text
 * and picturePath. It works out the bounds itself instead of calling getRotatedRect. It rotates
 * the content rect by the negated rotation around its centre with an android Matrix and keeps the
 * axis-aligned box that mapRect returns.
 */
package com.pelrinia.printer.util

import android.graphics.Matrix
import android.graphics.RectF
import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.ViewAttribute

/**
 * 图片元素属性函数。
 *
 * 按旋转角度计算内容区域的外接矩形，生成视图属性，加入列表。
 */
internal class ImageAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>
) : (Float, Float, Float, Float) -> Unit {

    override operator fun invoke(contentLeft: Float, contentTop: Float, contentRight: Float, contentBottom: Float) {
        val dstRect = RectF(contentLeft, contentTop, contentRight, contentBottom)
        val matrix = Matrix()
        matrix.setRotate(-1 * (element.rotation ?: 0f), dstRect.centerX(), dstRect.centerY())
        val drawDst = RectF()
        // For a rect of 0,0,100,50 and rotation 90, the centre is (50,25) and drawDst becomes
        // 25,-25,75,75, so width and height swap to 50 by 100. At rotation 0 drawDst equals the
        // content rect.
        matrix.mapRect(drawDst, dstRect)

        val filter = element.filter
        // filter 1 maps to 10 and filter 2 maps to 8; null or any other value maps to 9. A null
        // contrast is sent as 0.
        val quality: Int = if (filter != null && filter == 1) 10 else if (filter != null && filter == 2) 8 else 9

        viewAttributeList.add(
            ViewAttribute(
                text = element.imgUrl ?: "",
                width = drawDst.width().toInt(),
                height = drawDst.height().toInt(),
                pictureFilter = quality,
                pictureContrast = element.contrast ?: 0,

                picturePath = element.imgUrl ?: "",
                rotationAngle = element.rotation ?: 0f,
                xPosition = drawDst.left,
                yPosition = drawDst.top,
                viewType = 5
            )
        )
    }
}
