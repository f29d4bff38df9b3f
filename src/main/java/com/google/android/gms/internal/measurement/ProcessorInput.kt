package com.google.android.gms.internal.measurement

/**
 * The app's parameter holder under this name (the merged library class is not served): kind 6 holds the source
 * bitmap in [bitmap] and the target width in [targetWidth] for the image processors (ImageProcessor.toBitmap); kind 9 holds the
 * compress engine's context and items.
 */
open class ProcessorInput(val kind: Int, val flag: Boolean) {
    var bitmap: Any? = null
    var targetWidth: Any? = null

    fun resizeTo(width: Int) {
        targetWidth = width
    }
}
