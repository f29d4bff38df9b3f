/*
 * Turns ruler scale changes into formatted text in the fragment's scale state.
 */
package com.pelrinia.printer.diy.ui

import com.bumptech.glide.FileBitmapFunctions
import yanzhikai.ruler.RulerCallback

class RulerScaleHandler(val fragment: RulerToolFragment) : RulerCallback {
    override fun onScaleChanging(scale: Float) {
        // A zero or negative scale is ignored and leaves the last shown value unchanged.
        if (scale > 0) {
            fragment.mStates.scale.set(FileBitmapFunctions.formatScaled(scale, 0.1f) )
        }
    }
}
