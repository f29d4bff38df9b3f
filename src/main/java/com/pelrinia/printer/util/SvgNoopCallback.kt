/*
 * Accepts a possibly null bitmap and ignores it, doing nothing.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap

internal object SvgNoopCallback : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // 什么都不做
    }
}
