/*
 * Turns the activity's current bitmap into one print page. The image is scaled to the printer
 * width with its aspect ratio kept, then drawn at the top-left of a white page of the same size.
 */
package com.pelrinia.printer.material.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

fun GraphicPreviewActivity.createPrintBitmap(printWidth: Int): List<Bitmap?> {
    val mergedBitmap = mStates.bitmap.get()!!
    // Keeps the aspect ratio. For example, a 200x100 image at printWidth 384 gives 100 * 384 / 200
    // = 192, and any fraction is truncated.
    val imageHeight = (mergedBitmap.height * printWidth.toFloat() / mergedBitmap.width).toInt()
    val resizedBitmap = Bitmap.createScaledBitmap(mergedBitmap, printWidth, imageHeight, false)

    // The page is exactly as tall as the scaled image, so no margin is added.
    val paperHeight = resizedBitmap.height

    val paperBitmap = Bitmap.createBitmap(
        resizedBitmap.width, paperHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(paperBitmap)

    // 填充整个纸张背景为白色
    canvas.drawColor(android.graphics.Color.WHITE)

    // 模板从纸条左上角开始绘制
    val left = 0
    val top = 0
    val right = left + resizedBitmap.width
    val bottom = top + resizedBitmap.height

    // 绘制模板到纸条上
    val srcRect = Rect(0, 0, resizedBitmap.width, resizedBitmap.height)
    val dstRect = Rect(left, top, right, bottom)
    canvas.drawBitmap(resizedBitmap, srcRect, dstRect, null)

    // The list always holds exactly one page.
    return listOf(paperBitmap)
}
