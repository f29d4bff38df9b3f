/*
 * Popup attached to an anchor view with two choices, the white entry and the current-mode text,
 * both handled by WebPrintClickListener with type codes 0 and 1. Only tvCurrent is kept as a
 * field; the white entry is looked up just to attach its listener. The listener property stores
 * and returns the private callback, which is null until set.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R
import popup.handlers.PrintModelListener
import popup.handlers.WebPrintClickListener

class WebPrintPopupView(context: Context) : AttachPopupView(context) {
    lateinit var tvCurrent: TextView

    private var callback: PrintModelListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.trans_web_print
    }

    override fun onCreate() {
        tvCurrent = findViewById(R.id.tv_web_mode)
        findViewById<TextView>(R.id.tv_white).setOnClickListener(WebPrintClickListener(this, TYPE_WHITE))
        tvCurrent.setOnClickListener(WebPrintClickListener(this, TYPE_OTHER))
    }

    var iWebPrintPopupView: PrintModelListener?
        set(value) {
            callback = value
        }
        get() = callback

    /**
     * The two codes must differ so the shared listener can tell the white entry from the
     * current-mode text.
     */
    companion object {
        private const val TYPE_WHITE = 0
        private const val TYPE_OTHER = 1
    }
}
