/*
 * Shows the result of a firmware load in a centered popup. On success the layout's own content is
 * kept. When success is false, onCreate swaps in the failure title, hint text, icon and red
 * background. The confirm button's click is handed to ClickDispatcher together with this popup.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import app.diy.panel.ClickDispatcher

class FirmwareResultPopupView(context: Context?) : CenterPopupView(context) {
    /**
     * This flag is read only once in onCreate, so setSuccess must be called before the popup is
     * shown. Left false, the failure version appears.
     */
    private var success = false

    override fun getImplLayoutId(): Int {
        return R.layout.popup_firmware_result
    }

    override fun onCreate() {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.txtContent)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        val ivFirmware = findViewById<ImageView>(R.id.ivFirmware)
        val clFirmware = findViewById<ConstraintLayout>(R.id.rlFirmware)
        if (!success) {
            tvTitle.text = context.getString(R.string.loadFirmwareFail)
            tvContent.text = context.getString(R.string.firmwareLoadHint)
            ivFirmware.setImageResource(R.drawable.ic_firmware_fail)
            clFirmware.setBackgroundResource(R.drawable.firmware_red)
        }
        btnConfirm.setOnClickListener(ClickDispatcher(this, 3))
    }

    fun setSuccess(success: Boolean) {
        this.success = success
    }

    companion object {
        const val placeholderCode = 0
    }
}
