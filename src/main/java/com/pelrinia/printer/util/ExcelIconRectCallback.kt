/*
 * Draws a barcode bitmap into an element's rectangle, rotated by the element's angle. The
 * rectangle is turned by the opposite angle to get the unrotated box the bitmap is scaled to. The
 * canvas is then rotated back about that box's center before drawing, so the bitmap lands covering
 * the original rectangle.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import com.pelrinia.printer.label.bean.PrintTemplateBean

/**
 * 绘制条码图片
 */
class ExcelIconRectCallback(
    private val element: PrintTemplateBean.OneElement,
    private val cropBarcodeBitmap: Bitmap,
    private val canvas: Canvas,
    private val paint: Paint
) : (Float, Float, Float, Float) -> Unit {
    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val rect = RectF(left, top, right, bottom)

        // 旋转的角度 大于 0 顺时针, 小于 0 逆时针
        val rotatedRect = RectF()
        var matrix = Matrix()
        // 按元素角度的反方向旋转矩形
        val rotate = 0F - (element.rotation ?: 0F)
        matrix.setRotate(rotate, rect.centerX(), rect.centerY())
        // 将原始矩形进行旋转
        matrix.mapRect(rotatedRect, rect) // 将原始矩形根据矩阵进行变换,变换结果保存在 rotatedRect 中

        // 使用旋转后的矩形信息计算边界
        val newWidth = rotatedRect.width().toInt()
        val newHeight = rotatedRect.height().toInt()

        // 计算旋转后图片中心点位置
        val centerX = rotatedRect.centerX()
        val centerY = rotatedRect.centerY()

        // 创建缩放后的 Bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(cropBarcodeBitmap, newWidth, newHeight, true)

        // 使用计算后的旋转角度和中心点位置进行位图绘制
        canvas.save()
        val angle = element.rotation ?: 0f
        // Any non-zero angle rotates the canvas; a zero angle draws the bitmap
        // unrotated.
        if (angle != 0f) {
            // 以图片中心点为轴心旋转
            canvas.rotate(angle, centerX, centerY)
        }
        // The offset is rotatedRect's top-left truncated to whole pixels, inside the rotated
        // canvas.
        canvas.drawBitmap(
            scaledBitmap,
            rotatedRect.left.toInt().toFloat(),
            rotatedRect.top.toInt().toFloat(),
            paint
        )
        canvas.restore()
    }
}
