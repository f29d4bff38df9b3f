/*
 * When an animation ends, hides view with GONE if hideOnEnd is set, makes clickableView clickable
 * again and notifies endCallback if one is set; start and repeat are ignored.
 */
package com.brabenia.common.util

import android.view.View
import android.view.animation.Animation

class ViewAnimationListener(
  private val hideOnEnd: Boolean, private val view: View,
  private val clickableView: View,
  private val endCallback: AnimationEndListener?,
  private val kind: Int
) : Animation.AnimationListener {
  override fun onAnimationRepeat(animation: Animation) {
  }

  override fun onAnimationEnd(animation: Animation) {
    // Both branches run the same steps, so kind does not change the behaviour.
    when (kind) {
      0 -> {
        if (hideOnEnd) {
          view.visibility = View.GONE
        }
        clickableView.isClickable = true
        if (endCallback != null) {
          endCallback.onAnimationEnd()
        }
      }
      else -> {
        if (hideOnEnd) {
          view.visibility = View.GONE
        }
        clickableView.isClickable = true
        endCallback?.onAnimationEnd()
      }
    }
  }


  override fun onAnimationStart(animation: Animation) {
  }
}
