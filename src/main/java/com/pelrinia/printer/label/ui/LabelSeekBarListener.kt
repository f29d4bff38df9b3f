/*
 * Handles font-size slider moves. The value is stored in the state, and a selected text element
 * (viewType 0) is resized at once.
 */
package com.pelrinia.printer.label.ui

import android.util.TypedValue
import com.pelrinia.printer.diy.view.OnProgressListener
import com.pelrinia.printer.label.view.LabelViewGroup

class LabelSeekBarListener(private val activity: LabelActivity) : OnProgressListener {
    override fun onProgressChanged(progress: Int) {
        activity.mStates.fontSize.set(progress)
        val attribute = LabelViewGroup.sSelectedAttribute
        val textView = LabelViewGroup.sTextViewRef?.get()
        if (attribute != null && attribute.viewType == 0 && textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress.toFloat())
            activity.mTextContentView.activeIndex = attribute.viewId
            attribute.textSize = progress
        }
        activity.pendingTemplateRequest = progress
        // Removing before posting keeps only the last move. A drag from 10 to 14 within 500 ms
        // runs textLoadTask once, with pendingTemplateRequest at 14.
        activity.delayHandler.removeCallbacks(activity.textLoadTask)
        activity.delayHandler.postDelayed(activity.textLoadTask, 500)
    }

    override fun onStopTrackingTouch(progress: Int) {}
}
