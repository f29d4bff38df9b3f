/*
 * A centered popup that shows a firmware upgrade prompt with caller-supplied title and text and
 * two buttons. title and content are copied into the views once in onCreate, so they must be set
 * before the popup is shown. Both button clicks go to FirmwareUpgradeClickListener, told apart by
 * its second argument.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popup.handlers.FirmwareUpgradeClickListener

class FirmwareUpgradePopupView(context: Context?) : CenterPopupView(context) {
    /**
     * An empty title keeps whatever title the layout holds. content is always written, even when
     * empty.
     */
    var title: String = ""
    var content: String = ""
    /**
     * These views are bound in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var btnConfirm: Button
    lateinit var btnClose: Button
    var callback: (() -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_firmware_upgrade
    }

    override fun onCreate() {
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.txtContent)
        btnConfirm = findViewById(R.id.btnConfirm)
        btnClose = findViewById(R.id.btnLeftUpdate)
        tvContent.text = content
        if (title.isNotEmpty()) {
            tvTitle.text = title
        }
        btnClose.setOnClickListener(FirmwareUpgradeClickListener(this, 0))
        btnConfirm.setOnClickListener(FirmwareUpgradeClickListener(this, 1))
    }

    companion object {
        const val placeholderCode = 0
    }
}
