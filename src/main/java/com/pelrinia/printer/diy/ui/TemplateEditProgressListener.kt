/*
 * Applies font size changes to the template text list: every progress change and the final stop
 * both set the adapter's textSizeRatio, rebind the list with notifyDataSetChanged and store the
 * size in mStates.fontSize.
 */
package com.pelrinia.printer.diy.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.pelrinia.printer.diy.view.OnProgressListener

/**
 * 描述 调整字体大小的进度条变化监听
 */
@SuppressLint("NotifyDataSetChanged")
class TemplateEditProgressListener(private val fragment: TemplateEditFragment) : OnProgressListener {

    private val handler = Handler(Looper.getMainLooper())

    override fun onProgressChanged(progress: Int) {
        // 每移动进度Bar变化时执行改变字体大小
        fragment.mTemplateTextAdapter.textSizeRatio = progress.toFloat()
        // Every row is rebound on each step, not only the selected one.
        fragment.mTemplateTextAdapter.notifyDataSetChanged()
        fragment.mStates.fontSize.set(progress.toFloat())

    }

    override fun onStopTrackingTouch(progress: Int) {
        // 每次移动停下来后执行, 改变字体大小
        fragment.mTemplateTextAdapter.textSizeRatio = progress.toFloat()
        fragment.mTemplateTextAdapter.notifyDataSetChanged()
        fragment.mStates.fontSize.set(progress.toFloat())
    }
}
