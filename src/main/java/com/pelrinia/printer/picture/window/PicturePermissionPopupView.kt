/*
 * Shows a centered XPopup dialog from view_picture_permission_popup, whose cancel and confirm
 * buttons each get a PicturePermissionClickListener holding this popup and a code: 0 for cancel, 1
 * for confirm. callback and closeCallback are plain fields the caller fills in before showing it.
 */
package com.pelrinia.printer.picture.window

import android.content.Context
import android.widget.Button
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import app.printer.picture.PicturePermissionClickListener

class PicturePermissionPopupView(context: Context) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var btnConfirm: Button
    var version: String = ""
    var callback: (() -> Unit)? = null
    var closeCallback: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.view_picture_permission_popup

    override fun onCreate() {
        btnConfirm = findViewById(R.id.btnConfirm)

        //取消
        findViewById<Button>(R.id.btnCancel).setOnClickListener(
                PicturePermissionClickListener(this, 0)
        )
        //确认
        btnConfirm.setOnClickListener(
                PicturePermissionClickListener(this, 1)
        )
    }

}
