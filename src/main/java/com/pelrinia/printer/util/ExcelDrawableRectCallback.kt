/*
 * Draws a nine-patch drawable into an element's rectangle with the element's rotation. The
 * drawable is first stretched into an offscreen bitmap sized to the rotated rectangle's
 * axis-aligned bounds. That bitmap is then rotated by the same angle and drawn at the unrotated
 * rectangle's top-left.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.NinePatchDrawable
import com.pelrinia.printer.label.bean.PrintTemplateBean

/**
 * 将 NinePatchDrawable 按元素的旋转角度绘制到画布上
 * 参数依次为 <左, 上, 右, 底>
 */
class ExcelDrawableRectCallback(
    private val canvas: Canvas,
    private val element: PrintTemplateBean.OneElement,
    private val paint: Paint,
    private val drawable: NinePatchDrawable,
    ) : (Float, Float, Float, Float) -> Unit {
    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        val rect = RectF(left, top, right, bottom)
        canvas.save()

        // 旋转后的矩形
        val rotatedRect = RectF(rect)
        // 旋转的角度 大于0顺时针, 小于0是逆时针
        val matrix = Matrix()
        // Only a non-null, non-zero rotation changes rotatedRect; otherwise it stays a copy of
        // rect. mapRect stores the axis-aligned bounds, so a 100x50 rect at 90 degrees gives
        // 50x100.
        if (element.rotation != null && element.rotation != 0f) {
            matrix.postRotate(element.rotation ?: 0f, rect.centerX(), rect.centerY())
            // 将原始矩形进行旋转
            matrix.mapRect(rotatedRect, rect) // 将原始矩形根据矩阵进行变换，变换结果保存在 rotatedRect 中
        }

        // 使用旋转后的矩形信息计算边界
        val newWidth = rotatedRect.width().toInt()
        // Fractions are truncated; a side that truncates to 0 makes Bitmap.createBitmap throw.
        val newHeight = rotatedRect.height().toInt()

        // 创建与图片大小相匹配的Bitmap
        val bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        // 创建Canvas并将Bitmap与Canvas关联
        val bitmapCanvas = Canvas(bitmap)
        drawable.setTargetDensity(bitmapCanvas)
        // 设置NinePatchDrawable的边界
        drawable.setBounds(0, 0, newWidth, newHeight)
        // 将NinePatchDrawable绘制到Bitmap上
        drawable.draw(bitmapCanvas)

        // Bitmap.createBitmap with a matrix sizes its output to the transformed bounds, so at 90
        // degrees the 50x100 bitmap comes back as 100x50; the pivot does not change the result.
        val finalBitmap = if (element.rotation != null && element.rotation != 0f) {
            // 创建一个新的矩阵，设置旋转角度
            val rotateMatrix = Matrix()
            rotateMatrix.postRotate(element.rotation!!, rotatedRect.centerX(), rotatedRect.centerY())
            // 使用 Bitmap.createBitmap 方法创建一个新的旋转后的 Bitmap 对象
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotateMatrix, true)
        } else {
            bitmap
        }

        // Position is the original rect's top-left truncated to whole pixels, not rotatedRect's
        // origin.
        val afterParams = rect.left.toInt()
        val rsdNoticeX = rect.top.toInt()

        canvas.drawBitmap(
            finalBitmap,
            afterParams.toFloat(),
            rsdNoticeX.toFloat(),
            paint
        )
        canvas.restore()
    }
}
