package androidx.camera.core.processing

import com.brabenia.common.util.DebouncedClickListener

/** Deferred actions by [index]: 1 reopens the click gate; 8, 9 and 10 (after an image is shown) do nothing. */
class ClickGateResetRunnable(private val index: Int) : Runnable {
    override fun run() {
        if (index == 1) DebouncedClickListener.enabled = true
    }
}
