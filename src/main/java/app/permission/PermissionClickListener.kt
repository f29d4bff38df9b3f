/*
 * Handles a click on a permission popup; the non-zero branch does not dismiss the popup and does
 * nothing when callback is null.
 */
package app.permission

import android.view.View
import com.pelrinia.printer.dialog.PermissionPopup

/**
 * 权限弹窗点击：mode 为 0 时关闭弹窗，否则执行回调
 * */
class PermissionClickListener(val popup: PermissionPopup, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                popup.dismiss()
            }
            else -> {
                popup.callback?.invoke()
            }
        }
    }

}
