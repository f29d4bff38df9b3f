/*
 * Debounces progress: each change updates seekBarValue at once, but the callback is removed and
 * posted again, so it runs only after 300 ms without a change.
 */
package com.pelrinia.printer.diy.ui

import android.os.Handler
import android.os.Looper
import com.pelrinia.printer.diy.view.OnProgressListener
import app.worker.DispatchRunnable

class TemplatePostNotesProgressListener(val fragment: TemplatePostNotesFragment) : OnProgressListener {
    var progress: Int = 0
    val handler = Handler(Looper.getMainLooper())
    val delay = 300L
    val progressCallback = DispatchRunnable(21, this, fragment)

    override fun onProgressChanged(progress: Int) {
        this.progress = progress
        fragment.mStates.seekBarValue.set(progress.toFloat())
        handler.removeCallbacks(progressCallback)
        handler.postDelayed(progressCallback, delay)
    }

    override fun onStopTrackingTouch(progress: Int) {
    }
}
