/*
 * Draws a text element's content onto a canvas through a TextView's layout, rotated by the
 * element's angle. The rectangle is turned by the negative angle to find its axis-aligned bounds.
 * Their width fixes the wrapping width and their top-left anchors the drawing.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.widget.TextView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.bean.PrintTemplateBean
import kotlin.math.round

/**
 * 参数依次为 <左, 上, 右, 底>
 */
class TextInfoRectCallback(
    private val element: PrintTemplateBean.OneElement,
    private val content: String,
    private val context: Context,
    private val textView: TextView,
    private val canvas: Canvas
) : (Float, Float, Float, Float) -> Unit {

    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        Log.d("MyAppLog_" + "addDateTextView", "$left - $top - $right - $bottom")
        val rotation = element.rotation ?: 0f
        val rect = RectF(left, top, right, bottom)

        // 旋转的角度 大于0顺时针, 小于0是逆时针
        var matrix = Matrix()
        // For rotation 90, a 100x40 rect gives 40x100 bounds with the same center, so the text
        // wraps at 40 pixels.
        matrix.setRotate(0F - rotation, rect.centerX(), rect.centerY())
        // 旋转后的矩形
        val rotatedRect = RectF()
        // 将原始矩形进行旋转
        matrix.mapRect(rotatedRect, rect) // 将原始矩形根据矩阵进行变换,变换结果保存在 rotatedRect 中
        // 使用旋转后的矩形信息计算边界

        if (content != context.getString(R.string.text_save_noThing)) {
            textView.text = content
            val width = round(rotatedRect.width()).toInt()
            val widthSpec =
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            // Height is unconstrained, so the layout grows to fit every wrapped line. Measuring
            // also builds the textView.layout drawn below.
            textView.measure(widthSpec, heightSpec)

            canvas.save()
            canvas.translate(rotatedRect.left, rotatedRect.top)
            // 居中旋转
            canvas.rotate(rotation, rotatedRect.width() / 2, rotatedRect.height() / 2)
            textView.layout.draw(canvas)
            canvas.restore()
        }
    }
}
