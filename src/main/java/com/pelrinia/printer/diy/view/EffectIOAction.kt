/*
 * When invoked, this function object returns a filtered version of a source bitmap, choosing an
 * OpenCV gray line sketch or ImageFilters by filterId.
 */
package com.pelrinia.printer.diy.view

import android.graphics.Bitmap
import com.google.android.gms.internal.measurement.ProcessorInput
import org.opencv.algorithm.OpenCVUtils

internal class EffectIOAction(
    private val widthPx: Int,
    private val srcBitmap: Bitmap,
    private val filterId: Int,
) : () -> Bitmap {
    override fun invoke(): Bitmap {
        var dstBitmap: Bitmap = srcBitmap
        // A non-positive width falls back to the source bitmap's width.
        val imageWidth = if (widthPx <= 0) srcBitmap.width else widthPx
        val limitSize = ProcessorInput(6, false)
        limitSize.bitmap = srcBitmap
        limitSize.resizeTo(imageWidth)

        if (filterId in 101..113) {
            // IDs 101 to 113 map to levels 1 to 13, so 105 gives 5; this branch does not use
            // limitSize.
            dstBitmap = OpenCVUtils.applyGrayLineSketch(srcBitmap, filterId - 100)
        } else {
            // Other IDs pass srcBitmap itself, since dstBitmap still refers to it, and that same
            // reference is returned.
            ImageFilters.applyFilterInPlace(filterId, dstBitmap, limitSize)
        }

        return dstBitmap
    }
}
