/*
 * Drives a zoom-and-pan animation by rebuilding the view's display matrix on each animator frame.
 * Scale and translation both move linearly with the animated fraction from their start values.
 */
package com.pelrinia.printer.print.view

import android.animation.ValueAnimator

class MatrixAnimationListener(
    val scaleFactor: Float,
    val startScaleX: Float,
    val startScaleY: Float,
    val view: GestureBitmapView,
    val translateDeltaX: Float,
    val startTranslateX: Float,
    val translateDeltaY: Float,
    val startTranslateY: Float
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val ratio = animation.animatedFraction
        // scaleFactor is a multiplier on the start scale. With startScaleX 1.5 and scaleFactor 2,
        // ratio 0.5 gives 1.0 * 1.5 * 0.5 + 1.5 = 2.25, and ratio 1 gives 3.0.
        val targetScaleX: Float = (scaleFactor - 1.0f) * startScaleX * ratio + startScaleX
        val targetScaleY: Float = (scaleFactor - 1.0f) * startScaleY * ratio + startScaleY
        val tempMatrix = view.displayMatrix

        // setScale resets the matrix before scaling, so any rotation or skew it held is replaced
        // on every frame.
        tempMatrix.setScale(targetScaleX, targetScaleY)
        tempMatrix.postTranslate(
            startTranslateX + ratio * translateDeltaX,
            startTranslateY + ratio * translateDeltaY
        )

        // Requests a redraw so this frame's matrix becomes visible.
        view.invalidate()
    }

}
