/*
 * Runs one deferred call on self: num 0 passes proposal and bool to
 * PrintProgressPopupView.updateProgress, any other num passes them to
 * ImgEditLayout.restoreEditState, so self must be of the matching type.
 */
package com.pelrinia.printer.preview.view.widget

import android.widget.FrameLayout
import com.pelrinia.printer.tattoo.view.widget.ImgEditLayout

class DelayedLayoutRunnable(
    private val self:FrameLayout,
    private val proposal: Int,
    private val  bool:Boolean,
    private val num:Int,
):Runnable{
    override fun run() {
        when(num){
            0->(self as PrintProgressPopupView).updateProgress(proposal,bool)
            else->ImgEditLayout.restoreEditState(self as ImgEditLayout,proposal,bool)
        }
    }

}
