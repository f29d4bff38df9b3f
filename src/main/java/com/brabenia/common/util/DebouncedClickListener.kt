package com.brabenia.common.util

import android.view.View

class DebouncedClickListener(
  private val intervalMillis: Long,
  private val listener: View.OnClickListener
) : View.OnClickListener {

  companion object {
    @JvmField
    val resetRunnable = androidx.camera.core.processing.ClickGateResetRunnable(1)
    @JvmField
    var enabled = true
  }

  private val useGlobalGate = false

  override fun onClick(view: View) {
    if (useGlobalGate) {
      // One gate for all views, reopened by resetRunnable after the interval
      if (!enabled) return
      enabled = false
      view.postDelayed(resetRunnable, intervalMillis)
    } else {
      // The time of the last accepted click is kept in the view's tag
      val now = System.currentTimeMillis()
      val lastClickTime = view.getTag(-7) as? Long
      // A click within intervalMillis of the last accepted click is dropped, the boundary
      // included. With 500 ms, clicks at 0 and 500 pass only the first, and a click at 501 passes.
      if (lastClickTime != null && now - lastClickTime <= intervalMillis) return
      // Only accepted clicks update the tag, so rapid clicking still lets one through per
      // interval.
      view.setTag(-7, now)
    }
    listener.onClick(view)
  }
}
