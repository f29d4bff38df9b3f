/*
 * Defers a panel switch until an animation finishes: when it ends, expandLayout.switchPanel
 * receives the stored position and element, and start and repeat events are ignored.
 */
package com.pelrinia.printer.diy.view

import android.view.animation.Animation
import com.pelrinia.printer.diy.view.element.Element

class ExpandAnimationListener(
    val expandLayout: ExpandLayout,
    val position: Int,
    val element: Element?,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        expandLayout.switchPanel(position, element)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
