/*
 * At the end of an animation, kind 1 empties and hides an ExpandLayout; any other kind detaches an
 * AnimatedPopup's background view and clears its showing flag.
 */
package picker

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import com.pelrinia.printer.diy.view.ExpandLayout

class ExpandAnimationEndListener(private val target: Any, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (kind == 1) return (target as ExpandLayout).run { removeAllViews(); visibility = View.GONE }
        val popup = target as AnimatedPopup
        // Posted, so the detach and the flag change run later from the view's queue, after this
        // callback has returned.
        popup.backgroundView.post {
            (popup.backgroundView.parent as? ViewGroup)?.removeView(popup.backgroundView)
            popup.showing = false
        }
    }
}
