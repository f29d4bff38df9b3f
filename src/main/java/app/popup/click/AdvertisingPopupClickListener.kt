package app.popup.click

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.begin.window.AdvertisingPopupView

/**
 * 广告弹窗实现类的点击操作
 */
class AdvertisingPopupClickListener(
    private val popupView: AdvertisingPopupView,
    // 点击跳官网 0    关闭 其他
    private val kind: Int
) : View.OnClickListener{
    /**
     * A kind of 0 takes the website path. Any other value reports to advertisingListener and then
     * calls dismiss().
     */
    override fun onClick(v: View) {
        when(kind){
            //点击跳官网
            0 -> {
                go()
            }
            //点击关闭
            else ->{
                // Passes true when websiteUrl is null or empty.
                popupView.advertisingListener?.clickImage(popupView.websiteUrl.isNullOrEmpty())
                popupView.dismiss()
            }
        }
    }

    // 有官网地址时跳转官网并关闭弹窗，没有地址时只回调
    private fun go() {
        val url=popupView.websiteUrl
        // With no address the listener gets false and the method returns early, so dismiss() is not
        // called on this path.
        if (url.isNullOrEmpty()){
            popupView.advertisingListener?.clickImage(false)
            return
        }else if (!popupView.websiteUrl.isNullOrEmpty()){
            try {
                val websiteUrl=popupView.websiteUrl
                websiteUrl?.let {
                    popupView.advertisingListener?.clickImage(true)
                    val uri: Uri = if (it.startsWith("http")) {
                        Uri.parse(it)
                    } else {
                        Uri.parse("http://${popupView.websiteUrl}")
                    }
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    popupView.context.startActivity(intent)
                }
            }catch (e: ActivityNotFoundException){
                // clickImage(true) was already sent before startActivity. When no app can open the
                // URI the error is only logged, and dismiss() still runs below.
                CommonUtils.logErrorWithTag("AdvertisingPopupView", "goWebsite ActivityNotFoundException =$e  websiteUrl=${popupView.websiteUrl}")
            }
        }else{
            popupView.advertisingListener?.clickImage(false)
        }
        popupView.dismiss()
    }
}
