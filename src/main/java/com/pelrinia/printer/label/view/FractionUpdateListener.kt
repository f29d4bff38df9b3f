/*
 * Forwards each frame's interpolated fraction from the animator to the callback; the mode value
 * does not change what is passed.
 */
package com.pelrinia.printer.label.view

import android.animation.ValueAnimator

class FractionUpdateListener constructor(private val mode: Int, private val callback: (Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> callback.invoke(animator.animatedFraction)
            else -> callback.invoke(animator.animatedFraction)
        }
    }

}
