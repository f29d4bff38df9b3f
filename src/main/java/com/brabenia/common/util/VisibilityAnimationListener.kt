/*
 * When an animation ends, hides view with GONE if hideOnEnd is set, then notifies endCallback if
 * one was given; start and repeat do nothing.
 */
package com.brabenia.common.util

import android.view.View
import android.view.animation.Animation

class VisibilityAnimationListener(
  private val hideOnEnd: Boolean, private val view: View,
  private val endCallback: AnimationEndListener?
) : Animation.AnimationListener {
  override fun onAnimationRepeat(animation: Animation) {
  }

  override fun onAnimationEnd(animation: Animation) {
    if (hideOnEnd) {
      view.visibility = View.GONE
    }
    if (endCallback != null) {
      endCallback.onAnimationEnd()
    }
  }

  override fun onAnimationStart(animation: Animation) {
  }
}
