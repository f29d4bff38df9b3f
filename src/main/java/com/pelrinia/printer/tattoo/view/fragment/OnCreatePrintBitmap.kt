/*
 * Resizes every bitmap in printBitmaps to the requested print size on the IO dispatcher and
 * returns them in a new list, in the same order. Each output is a new ARGB_8888 bitmap filled with
 * white and drawn with separate X and Y scales, so the aspect ratio is not kept. When either print
 * dimension is 0, the original bitmaps are returned unchanged.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按打印尺寸缩放待打印图片
 */
internal suspend fun ImgEditFragment.onCreatePrintBitmap(printWidth: Int, printHeight: Int)
        : ArrayList<Bitmap> =
    withContext(Dispatchers.IO) {
        Log.d("MyAppLog_" + "", printWidth.toString())
        val newList = ArrayList<Bitmap>()
        printBitmaps.forEach {
            // A zero width or height means there is no target size, so the source bitmap itself
            // goes into the list.
            if (printWidth == 0 || printHeight == 0) {
                newList.add(it)
            } else {
                val rescaledBitmap = Bitmap.createBitmap(
                    printWidth, printHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(rescaledBitmap)
                canvas.drawColor(Color.WHITE)

                // 计算缩放比例
                val scaleX = printWidth.toFloat() / it.width
                // Example: a 400×200 source at 800×800 gives scaleX 2 and scaleY 4, stretching it
                // to fill the whole page.
                val scaleY = printHeight.toFloat() / it.height

                val matrix = Matrix()
                matrix.setScale(scaleX, scaleY)

                val paint = Paint()
                // Bitmap filtering smooths the scaled pixels, while anti-aliasing stays off.
                paint.isFilterBitmap = true
                paint.isAntiAlias = false

                canvas.drawBitmap(it, matrix, paint)
                newList.add(rescaledBitmap)
            }
        }
        newList
    }
