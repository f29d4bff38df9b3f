package app.popup.click

import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.window.PrivacyPolicyPopupView
import refresh.SmartRefreshBindingAdapter
import config.AppConfig

class PrivacyPolicyClickListener(
    private val popupView: PrivacyPolicyPopupView,
    // 查看隐私策略 0   不同意 1    同意 其他
    private val kind: Int
) : View.OnClickListener {
    /**
     * A kind of 0 opens the policy page and leaves the popup up. A kind of 1 reports refusal, and
     * any other value reports consent; both then call dismiss().
     */
    override fun onClick(v: View) {
        when(kind){
            0 ->{
                SmartRefreshBindingAdapter.openWebPage(popupView.context,AppConfig.privacyPolicyUrl(),
                    popupView.context.getString(R.string.lib_privacy_policy))
            }
            1 -> {
                popupView.iPrivacyPolicyPopupView?.agreePrivacyPolicy(false)
                popupView.dismiss()
            }
            else -> {
                popupView.iPrivacyPolicyPopupView?.agreePrivacyPolicy(true)
                popupView.dismiss()
            }
        }
    }
}
