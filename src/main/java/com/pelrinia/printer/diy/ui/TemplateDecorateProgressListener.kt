/*
 * Debounces font-size changes: each progress change updates states.fontSize at once and
 * reschedules a main-thread runnable, so the runnable fires only once the bar has been still for
 * 300 ms.
 */
package com.pelrinia.printer.diy.ui

import android.os.Handler
import android.os.Looper
import com.pelrinia.printer.diy.view.OnProgressListener
import app.worker.DispatchRunnable

/**
 * 描述 调整字体大小的进度条变化监听
 */
class TemplateDecorateProgressListener(private val fragment: TemplateDecorateFragment) : OnProgressListener {

    private val handler = Handler(Looper.getMainLooper())
    var progress: Int = 0

    // 定义延迟时间
    private val delay = 300L // 延迟时间为 300 毫秒

    // 创建一个执行文本大小更改的 Runnable
    private val changeTextSizeRunnable = DispatchRunnable(20, this, fragment)

    override fun onProgressChanged(progress: Int) {
        // 保存进度值
        this.progress = progress
        // 刷新UI界面
        fragment.states.fontSize.set(progress.toFloat())
        // 移除之前的延迟任务
        handler.removeCallbacks(changeTextSizeRunnable)
        // 执行新的延迟任务
        handler.postDelayed(changeTextSizeRunnable, delay)
    }

    override fun onStopTrackingTouch(progress: Int) {}
}
