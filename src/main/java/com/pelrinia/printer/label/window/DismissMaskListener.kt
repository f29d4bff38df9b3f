/*
 * When a popup window closes, posts a task to the decor view that takes the mask view back out of
 * it.
 */
package com.pelrinia.printer.label.window

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class DismissMaskListener(private val decorView: ViewGroup, private val maskView : View) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        decorView.post(MultiActionRunnable(0, decorView, maskView))
    }
    
}
