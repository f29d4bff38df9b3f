/*
 * A centered popup built from the permissions layout, with a close icon and a go button. onCreate
 * binds both views and hands their clicks to PermissionsClickListener, with 0 for the close icon
 * and 1 for the button. iPermissionsPopupView is a public field for the caller to set.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popup.handlers.PermissionListener
import popup.handlers.PermissionsClickListener

class PermissionsPopupView(context: Context?) : CenterPopupView(context) {
    var iPermissionsPopupView: PermissionListener? = null
    private lateinit var ivClose:ImageView
    private lateinit var tvCountersign:TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permissions
    }

    override fun onCreate() {
        //初始化控件
        ivClose =findViewById(R.id.ivClose)
        tvCountersign =findViewById(R.id.btnPermissionsGo)
        //点击事件
        ivClose.setOnClickListener(PermissionsClickListener(this,0))
        tvCountersign.setOnClickListener(PermissionsClickListener(this,1))
    }

    companion object {
        const val placeholderCode = 0
    }
}
