/*
 * Centered popup that shows an editable print name and sends taps on its three clickable views to
 * PrintNameClickListener, each tagged with its own type code. The caller must set printName before
 * the popup is created, because onCreate copies it into the edit field once. The
 * iPrintNamePopupView property discards anything assigned to it and always reads back null.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popup.handlers.PrintNameCallback
import popup.handlers.PrintNameClickListener

/**
 * Takes the context as a parameter and passes it to CenterPopupView.
 */
class PrintNamePopupView constructor(context: Context) : CenterPopupView(context) {
    lateinit var ivClose: ImageView
    lateinit var ivEditClose: ImageView
    lateinit var etPrintName: EditText
    lateinit var tvCountersign: TextView

    /**
     * Read only in onCreate, so a change made after the popup is created does not reach the text
     * field.
     */
    var printName = ""

    override fun getImplLayoutId(): Int {
        return R.layout.trans_name
    }

    override fun onCreate() {
        ivClose = findViewById(R.id.img_close)
        ivEditClose = findViewById(R.id.iv_close)
        etPrintName = findViewById(R.id.et_name)
        tvCountersign = findViewById(R.id.tv_countersign)
        etPrintName.setText(printName)
        ivClose.setOnClickListener(PrintNameClickListener(this, TYPE_CLOSE))

        //编辑文字点击事件
        ivEditClose.setOnClickListener(PrintNameClickListener(this, TYPE_EDIT_CLOSE))
        tvCountersign.setOnClickListener(PrintNameClickListener(this, TYPE_COUNTERSIGN))
    }

    // 监听器不会被保存，读取时始终为 null
    var iPrintNamePopupView: PrintNameCallback?
        get() = null
        set(value) {}


    /**
     * The three codes must stay distinct so the one listener class can tell which view was tapped.
     */
    companion object {
        private const val TYPE_CLOSE = 0
        private const val TYPE_EDIT_CLOSE = 1
        private const val TYPE_COUNTERSIGN = 2
    }
}
