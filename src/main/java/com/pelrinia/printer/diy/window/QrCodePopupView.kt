/*
 * Centered popup with a text input, a close button and a confirm button. Both buttons share
 * QrCodeClickListener and are told apart by type codes 0 and 1. Every edit of the input goes to a
 * MultiModeTextWatcher created with mode 0. The listener assigned through iQrCodePopupView is kept
 * in the private callback and read back unchanged; it stays null until set.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popup.handlers.MultiModeTextWatcher
import popup.handlers.QrCodeClickListener
import popup.handlers.QrCodeListener

class QrCodePopupView(context: Context) : CenterPopupView(context) {
    lateinit var btnClose: ImageButton
    lateinit var etInputarea: EditText
    lateinit var btnConfirm: Button
    lateinit var messageText: TextView

    private var callback: QrCodeListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_qrcode
    }

    override fun onCreate() {
        // 初始化
        btnClose = findViewById(R.id.btn_qr_close)
        etInputarea = findViewById(R.id.edit_input)
        btnConfirm = findViewById(R.id.btn_qr_confirm)
        messageText = findViewById(R.id.tv_input_text)

        btnClose.setOnClickListener(QrCodeClickListener(this, TYPE_CLOSE))
        btnConfirm.setOnClickListener(QrCodeClickListener(this, TYPE_CONFIRM))

        // 输入监听
        etInputarea.addTextChangedListener(MultiModeTextWatcher(this, 0))
    }

    var iQrCodePopupView: QrCodeListener?
        set(value) {
            callback = value
        }
        get() = callback

    /**
     * Codes passed to QrCodeClickListener; they must differ so close and confirm taps stay
     * separate.
     */
    companion object {
        private const val TYPE_CLOSE = 0
        private const val TYPE_CONFIRM = 1
    }
}
