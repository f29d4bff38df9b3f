/*
 * Each animation frame sets the view's image matrix to a scale that moves from baseScale to
 * baseScale * targetScale and a translation that moves from (startX, startY) by (deltaX, deltaY),
 * then redraws the view.
 */
package com.pelrinia.printer.preview.view.widget

import android.animation.ValueAnimator

class PrintPreviewScaleListener(
    private val targetScale: Float,
    private val baseScale: Float,
    private val view:PrintPreviewView,
    private val deltaX:Float,
    private val startX:Float,
    private val deltaY:Float,
    private val startY:Float
):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedFraction = animation.animatedFraction
        val scaleDelta = targetScale - 1.0f
        // The Y scale grows from baseScale, matching the X scale.
        val scaleY = baseScale + baseScale * scaleDelta * animatedFraction
        // At fraction 0.5 with baseScale 2 and targetScale 3 the scale is 2 + 2 * 2 * 0.5 = 4;
        // setScale resets the matrix, so the translation has to come after it.
        view.imageMatrix.setScale(scaleDelta * baseScale * animatedFraction + baseScale, scaleY)
        view.imageMatrix.postTranslate(startX + deltaX * animatedFraction, startY + deltaY * animatedFraction)
        view.invalidate()
    }

}
