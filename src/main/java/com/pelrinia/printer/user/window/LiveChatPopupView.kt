/*
 * A centered XPopup dialog that inflates a copy-message layout and binds its confirm and copy
 * buttons to LiveChatClickListener instances that differ only by the index they are given.
 */
package com.pelrinia.printer.user.window

import android.content.Context
import android.widget.TextView
import ui.chat.LiveChatClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class LiveChatPopupView(context: Context) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var tvConfirm: TextView
    /**
     * These views are public and lateinit, so reading them before onCreate() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvCopy: TextView
    lateinit var tvContent: TextView

    override fun getImplLayoutId(): Int = R.layout.layout_copy_message_pop

    override fun onCreate() {
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCopy = findViewById(R.id.tv_copy)
        tvContent = findViewById(R.id.tv_content)

        tvConfirm.setOnClickListener(LiveChatClickListener(this, DEFAULT_INDEX))
        tvCopy.setOnClickListener(LiveChatClickListener(this, 1))
    }
}
