/*
 * Base for panels inside an ExpandLayout that slide vertically by distance pixels over 200 ms.
 * Subclasses report element count and height and receive an Element through bindElement, which
 * NoteLayoutConsumer calls in its non-zero mode; its mode 0 sets noteLayout instead. hideLayout
 * either animates the layout out, with the end handled by ExpandAnimationEndListener, or clears
 * and hides it at once. showLayout slides it back from distance to its resting place.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.pelrinia.printer.diy.view.element.Element
import picker.ExpandAnimationEndListener

abstract class ExpandAnimator {
    var context: Context? = null
    var noteLayout: NoteLayout? = null
    /**
     * With the default 0, both animations start and end at the same offset, so nothing visibly
     * moves.
     */
    var distance = 0
    var isVisible = false
    abstract fun getElementCount(): Int
    abstract fun getElementHeight(): Int
    open fun hideLayout(expandLayout: ExpandLayout, animated: Boolean) {
        if (animated) {
            val animation = TranslateAnimation(0f, 0f, 0f, distance.toFloat())
            animation.setDuration(200)
            animation.setAnimationListener(ExpandAnimationEndListener(expandLayout, 1))
            expandLayout.startAnimation(animation)
        } else {
            // Without animation the children are dropped and the layout is hidden right away, with
            // no end callback.
            expandLayout.removeAllViews()
            expandLayout.visibility = View.GONE
        }
    }

    open fun showLayout(expandLayout: ExpandLayout, element: Element?) {
        val animation: Animation = TranslateAnimation(0f, 0f, distance.toFloat(), 0f)
        animation.duration = 200
        expandLayout.startAnimation(animation)
    }

    abstract fun bindElement(element: Element?)
}
