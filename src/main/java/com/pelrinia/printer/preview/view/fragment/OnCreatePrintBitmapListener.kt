/*
 * Suspends to build the bitmaps to print at a given width.
 */
package com.pelrinia.printer.preview.view.fragment

import android.graphics.Bitmap

interface OnCreatePrintBitmapListener {
    suspend fun onCreatePrintBitmap(printWidth: Int): List<Bitmap>
}
