package app.popup.click

import android.view.View
import com.pelrinia.printer.begin.window.TutorialPermissionPopupView

/**
 * 权限教程实现类的点击操作
 */
class TutorialPermissionClickListener(
    private val popupView: TutorialPermissionPopupView,
    // 取消 0   确定 其他
    private val kind: Int
) : View.OnClickListener {
    /**
     * A kind of 0 only calls dismiss(). Any other value runs callback first, then dismiss().
     */
    override fun onClick(v: View) {
        when(kind){
            0 -> {
                popupView.dismiss()
            }
            else -> {
                popupView.callback?.invoke()
                popupView.dismiss()
            }
        }
    }
}
