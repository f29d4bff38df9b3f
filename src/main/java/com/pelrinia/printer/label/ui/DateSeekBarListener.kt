/*
 * Handles the date size slider. Each progress value is saved to state and applied at once, in
 * pixels, to the selected text view if that view still exists. It then schedules a debounced frame
 * reload on the activity.
 */
package com.pelrinia.printer.label.ui

import android.util.Log
import android.util.TypedValue
import com.pelrinia.printer.diy.view.OnProgressListener
import com.pelrinia.printer.label.view.LabelViewGroup

/**
 * 调用方式：DateSeekBarListener(this)
 *
 * activity 是调用者的上下文
 */
class DateSeekBarListener(private val activity: LabelActivity) : OnProgressListener {

    /**
     * 进度的滑动监听，progress 为当前进度的值
     *
     */
    override fun onProgressChanged(progress: Int) {
        Log.d("MyAppLog_" + "DateSeekBarListener", "$progress")
        activity.mStates.dateSeekProgress.set(progress)
        // 改变选中日期控件的文本大小
        val contentView = activity.mDateContentView
        val attribute = LabelViewGroup.sSelectedAttribute
        // Only a selected attribute with viewType 2 is resized. The view is held through a weak
        // reference, so a view that has been collected is skipped.
        if (attribute != null && attribute.viewType == 2) {
            val pTextView = LabelViewGroup.sTextViewRef
            if (pTextView != null) {
                val mTextView = pTextView.get()
                if (mTextView != null) {
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress.toFloat())
                    contentView.activeIndex = attribute.viewId
                    attribute.textSize = progress
                    mTextView.postDelayed({
                        mTextView.requestFocus()
                    }, 100)
                }
            }
        }
        // 记录待处理的进度值
        activity.pendingFrameRequest = progress
        // 延迟 500ms 执行 frameLoadTask
        val mHandler = activity.delayHandler
        // Removing the pending task first means a fast drag runs frameLoadTask only once, 500 ms
        // after the last change, when pendingFrameRequest holds the latest progress.
        mHandler.removeCallbacks(activity.frameLoadTask)
        mHandler.postDelayed(activity.frameLoadTask, 500)
    }

    /**
     * 停止触摸滑动时的回调，不做处理
     */
    override fun onStopTrackingTouch(progress: Int) {}
}
