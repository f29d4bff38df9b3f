package com.google.android.gms.internal.measurement

/**
 * The app's parameter holder under this name (the merged library class is not served): kind 6 holds the source
 * bitmap in [b] and the target width in [c_2] for the image processors (ImageProcessor.toBitmap); kind 9 holds the
 * compress engine's context and items.
 */
open class W1_2(val kind: Int, val flag: Boolean) {
    var b: Any? = null
    var c_2: Any? = null

    fun d(width: Int) {
        c_2 = width
    }
}
