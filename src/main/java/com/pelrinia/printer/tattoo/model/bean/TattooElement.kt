/*
 * Describes one image element by its path, position and size, rotation, flip flags, crop rectangle
 * and filter, brightness and contrast values. Every property except path can be changed in place.
 */
package com.pelrinia.printer.tattoo.model.bean

import android.graphics.RectF

data class TattooElement(
    val path : String,
    var left : Float = 0f,
    var top : Float = 0f,
    var width : Float = 0f,
    var height : Float = 0f,
    var degrees: Float = 0f,
    var isFlipX: Boolean = false,
    var isFlipY: Boolean = false,
    var cropRect: RectF = RectF(0f,0f,1f,1f),
    var filterId:Int = 0,
    var brightness:Int = 0,
    var contrast:Int = 0
) {
    /**
     * Two elements are equal only when all twelve properties match. Floats are compared as
     * primitives, so 0f equals -0f. cropRect is compared with RectF's own equality, which checks
     * its four coordinates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TattooElement

        if (path != other.path) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (degrees != other.degrees) return false
        if (isFlipX != other.isFlipX) return false
        if (isFlipY != other.isFlipY) return false
        if (cropRect != other.cropRect) return false
        if (filterId != other.filterId) return false
        if (brightness != other.brightness) return false
        return contrast == other.contrast
    }
}
