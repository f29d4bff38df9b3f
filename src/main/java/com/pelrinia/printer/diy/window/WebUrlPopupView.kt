/*
 * Centered popup with URL and name fields and four clickable views, all handled by
 * WebUrlClickListener and told apart by type codes 0 to 3. onCreate only looks up views and
 * attaches listeners; it puts no text into either edit field. The listener assigned through
 * iWebUrlPopupView is held in the private callback and read back as set, null until assigned.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popup.handlers.WebUrlClickListener
import popup.handlers.WebUrlListener

class WebUrlPopupView(context: Context) : CenterPopupView(context) {
    lateinit var tvCancel: TextView
    lateinit var ivEditClose: ImageView
    lateinit var ivEditClose2: ImageView
    lateinit var urlEdit: EditText
    lateinit var nameEdit: EditText
    lateinit var tvCountersign: TextView

    private var callback: WebUrlListener? = null
    var iWebUrlPopupView: WebUrlListener?
        set(value) {
            callback = value
        }
        get() = callback

    override fun getImplLayoutId(): Int {
        return R.layout.trans_weburl
    }

    override fun onCreate() {
        tvCancel = findViewById(R.id.tv_cancel)
        ivEditClose = findViewById(R.id.iv_close)
        ivEditClose2 = findViewById(R.id.iv_close2)
        urlEdit = findViewById(R.id.et_web)
        nameEdit = findViewById(R.id.et_web_name)
        tvCountersign = findViewById(R.id.tv_countersign)

        // 取消按钮
        tvCancel.setOnClickListener(WebUrlClickListener(this, TYPE_CANCEL))
        // The two close icons get separate codes, 1 and 2, so a tap on each can be handled apart.
        ivEditClose.setOnClickListener(WebUrlClickListener(this, TYPE_CLOSE))

        ivEditClose2.setOnClickListener(WebUrlClickListener(this, TYPE_SECOND_CLOSE))

        // 确定按钮
        tvCountersign.setOnClickListener(WebUrlClickListener(this, TYPE_COUNTERSIGN))
    }

    /**
     * Four distinct codes, one per clickable view, so a single listener class can tell the cancel,
     * both close icons and confirm apart.
     */
    companion object {
        private const val TYPE_CANCEL = 0
        private const val TYPE_CLOSE = 1
        private const val TYPE_SECOND_CLOSE = 2
        private const val TYPE_COUNTERSIGN = 3
    }
}
