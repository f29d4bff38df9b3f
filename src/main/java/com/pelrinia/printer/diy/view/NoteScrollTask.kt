/*
 * Runnable for a NoteLayout: mode 0 scrolls parentScroll, which must not be null, to the bottom;
 * other modes request layout.
 */
package com.pelrinia.printer.diy.view

import android.view.View

class NoteScrollTask(val mode: Int, val owner: NoteLayout) : Runnable {
    // mode 0 滚动到底部，其余重新布局
    override fun run() {
        when (mode) {
            0 -> owner.parentScroll!!.fullScroll(View.FOCUS_DOWN)
            else -> owner.requestLayout()
        }
    }
}
