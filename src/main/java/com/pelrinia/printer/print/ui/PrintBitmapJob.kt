/*
 * Turns the activity's drag layout into one ARGB bitmap at its on-screen size, then scales it to
 * `printWidth` while keeping its aspect ratio. The layout must already be laid out with a non-zero
 * size.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import android.graphics.Canvas

class PrintBitmapJob(private val activity: PictureActivity,
                     private val printWidth: Int) {

    fun createPrintBitmaps(): List<Bitmap> {
        return listOf(activity.mDllPicture).map {
            Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).let { bitmap ->
                val canvas = Canvas(bitmap)
                it.draw(canvas)

                // Integer division truncates the height. For example, a 1080×1920 view at a
                // `printWidth` of 384 gives 384 × 1920 / 1080 = 682.
                val scaledH = printWidth * bitmap.height / bitmap.width
                Bitmap.createScaledBitmap(bitmap, printWidth, scaledH, true)
            }
        }.filterNotNull()
    }
}
