/*
 * Shows popups of several kinds with preset options. Each function builds a PopupConfig, assigns
 * it to the view's popupInfo and only then calls show(), so the options are in place before the
 * popup appears. The centre, label-spec and bottom popups first write a background color to the
 * shared PrinterSettings.popupColor; showBottomPopupFade and showFullScreenPopup leave it as the
 * last call set it. The two loading functions share one loadingPopup field: a showing popup is
 * left alone, a dismissed one is replaced, and dismissLoadingPopup clears the field from any
 * thread.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Color
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.pelrinia.printer.MyApp
import ui.overlay.PopupConfig
import popup.PrinterSettings

object PopupUtils {
    /**
     * Holds the one loading popup that showLoading and showLoadingTip create and
     * dismissLoadingPopup clears. It can still hold a popup that was dismissed some other way,
     * which is why both show functions check its status.
     */
    @JvmField
    var loadingPopup: LoadingPopupView? =null

    @JvmStatic
    @JvmOverloads
    fun showCenterPopup(
        centerPopupView: CenterPopupView,
        autoDismiss: Boolean = true,
        autoAdjustToKeyboard: Boolean = true,
        popupWidth: Int = getScreenWidth()
    ) {
        PrinterSettings.popupColor = getColorById(R.color.colorPageBg)

        val ordinal = PopupConfig().apply {
            this.autoDismiss = true
            this.isRtl = true
            this.hasNavBar = true
            this.popupAnimation = PopupAnimation.ScaleAlphaFromCenter
            this.isHorizontal = false
            this.hasStatusBar = false
            this.moveUp = autoAdjustToKeyboard
            // This overrides the true set above, so the autoDismiss argument decides.
            this.autoDismiss = autoDismiss
            this.offsetX = getScreenWidth()
            this.popupWidth = popupWidth
            this.alignCenter = true
        }

        centerPopupView.popupInfo = ordinal
        centerPopupView.show()
    }

    fun showBottomPopupSimple(bottomPopupView: BottomPopupView, show: Boolean) {
        PrinterSettings.popupColor = getColorById(R.color.colorPopupBg)

        val ordinal = PopupConfig().apply {
            this.autoDismiss = true
            this.isRtl = true
            this.hasNavBar = true
            this.hasStatusBar = false
            this.moveUp = true
            // Overrides the false set two lines above, so the show argument decides hasStatusBar.
            this.hasStatusBar = show
            this.alignCenter = true
        }

        bottomPopupView.popupInfo = ordinal
        bottomPopupView.show()
    }

    /**
     * Unlike the other bottom popups, this sets an explicit window height and leaves
     * PrinterSettings.popupColor untouched.
     */
    fun showBottomPopupFade(
        bottomPopupView: BottomPopupView,
        height: Int
    ) {
        val ordinal = PopupConfig().apply {
            this.autoDismiss = true
            this.isRtl = false
            this.hasNavBar = true
            this.hasStatusBar = false
            this.moveUp = true
            this.gravity = 0
            this.windowHeight = height
            this.alignCenter = true
            this.animationDuration = 100
        }

        bottomPopupView.popupInfo = ordinal
        bottomPopupView.show()

        // The fade starts after show(), taking the view from transparent to opaque over 300 ms,
        // while the configured popup animation lasts 100 ms.
        val previewAlphaAnim = AlphaAnimation(0f, 1f)
        previewAlphaAnim.setDuration(300)
        bottomPopupView.startAnimation(previewAlphaAnim)
    }

    /**
     * popupView must not be null, or the !! below throws NullPointerException. Width and height
     * both come from the full display size.
     */
    fun showLabelSpecPopup(popupView: LabelSpecPopupView?) {
        PrinterSettings.popupColor = getColorById(R.color.colorPageBg)

        val ordinal = PopupConfig().apply {
            this.autoDismiss = true
            this.isRtl = true
            this.hasNavBar = false
            this.isHorizontal = false
            this.hasStatusBar = false
            this.moveUp = true
            this.offsetX = getScreenWidth()
            this.offsetY = MyApp.instance.resources.displayMetrics.heightPixels
            this.popupWidth = getScreenWidth()
            this.popupHeight = MyApp.instance.resources.displayMetrics.heightPixels
            this.alignCenter = true
        }

        popupView!!.popupInfo = ordinal
        popupView.show()
    }

    /**
     * 展示加载框
     */
    @JvmStatic
    @JvmOverloads
    fun showLoading(context: Context, text: String? = null, show: Boolean = false) {
        // A popup that is still showing is kept, with its text. A dismissed one belongs to the
        // screen and text it was made for, so a new one is made on this context with this text.
        val popupView = loadingPopup
        if (popupView != null) {
            // Only a dismissed popup is replaced; after the field is cleared, the call repeats
            // itself once and takes the else branch.
            if (popupView.popupStatus == PopupStatus.Dismiss && popupView != null){
                loadingPopup = null
                showLoading(context, text, show)
            }
        } else {

            val ordinal = PopupConfig().apply {
                this.autoDismiss = true
                this.isRtl = true
                this.hasNavBar = true
                this.hasStatusBar = false
                this.displayMode = 1
                this.moveUp = show
            }

            val style = LoadingPopupView.Style.Spinner
            // Layout id 0, unlike the custom layout that showLoadingTip passes.
            val loadingView = LoadingPopupView(context, 0)

            // 标题文字
            loadingView.setTitle(text)
            loadingView.setStyle(style)
            loadingView.popupInfo = ordinal
            loadingView.show()
            // Stored after show(), so the next call finds it showing and keeps it.
            loadingPopup = loadingView
        }
    }

    /**
     * 显示带关闭按钮的加载提示框
     */
    fun showLoadingTip(context: Context, tip: String){
        // Shares loadingPopup with showLoading. A popup that is still showing, made by either, is
        // kept as it is; a dismissed one is replaced by a new one with this layout, tip and close button.
        val popupView = loadingPopup
        if (popupView != null) {
            if (popupView.popupStatus == PopupStatus.Dismiss && popupView != null){
                loadingPopup = null
                showLoadingTip(context, tip)
            }
        } else {
            // No autoDismiss is set here, unlike showLoading, so PopupConfig's starting value
            // applies.
            val ordinal = PopupConfig().apply {
                this.isRtl = true
                this.hasNavBar = true
                this.hasStatusBar = false
                this.displayMode = 1
                this.moveUp = false
            }

            val style = LoadingPopupView.Style.Spinner
            val loadingView = LoadingPopupView(context, R.layout.simple_loading_popup_view)

            loadingView.setTitle(tip)
            loadingView.setStyle(style)

            loadingView.popupInfo = ordinal

            // Set before show(), with square corners (radius 0).
            loadingView.getPopupImplView().background = XPopupUtils.createDrawable(Color.parseColor("#212121"), 0f)

            val closeIcon = loadingView.findViewById<ImageView>(R.id.btn_close)

            // Closing goes through dismissLoadingPopup, so the shared field is cleared as well as
            // the popup closed.
            closeIcon.setOnClickListener { dismissLoadingPopup() }

            loadingView.show()
            loadingPopup = loadingView
        }
    }

    /**
     * 显示底部的弹窗
     */
    fun showBottomPopup(
        popupView: BottomPopupView,
        show: Boolean = false,
        bgColor: Int = getColorById(R.color.colorPageBg),
        simple: Boolean = false,
        autoAdjustToKeyboard: Boolean = true
    ) {
        // bgColor's default is read at each call, so it follows the current colorPageBg.
        PrinterSettings.popupColor = bgColor

        // height is 0 before the view is laid out. Only then, and only with simple, is popupHeight
        // fixed at half the screen: a 2400 px tall screen gives 1200 px. Otherwise no popupHeight
        // is set.
        if (popupView.height == 0 && simple) {
            val ordinal = PopupConfig().apply {
                this.autoDismiss = true
                this.isRtl = true
                this.hasNavBar = true
                this.popupHeight = MyApp.instance.resources.displayMetrics.heightPixels/2
                this.hasStatusBar = show
                this.moveUp = autoAdjustToKeyboard
                this.alignCenter = true
            }

            popupView.popupInfo = ordinal
            popupView.show()
        } else {
            val ordinal = PopupConfig().apply {
                this.autoDismiss = true
                this.isRtl = true
                this.hasNavBar = true
                this.hasStatusBar = show
                this.moveUp = autoAdjustToKeyboard
                this.alignCenter = true
            }

            popupView.popupInfo = ordinal
            popupView.show()
        }
    }

    /**
     * 显示全屏弹窗
     */
    fun showFullScreenPopup(popupView: FullScreenPopupView) {
        // Leaves PrinterSettings.popupColor as the last popup set it.
        val ordinal = PopupConfig().apply {
            this.autoDismiss = true
            this.isRtl = true
            this.hasNavBar = true
            this.hasStatusBar = false
            this.moveUp = true
            this.alignCenter = true

            this.maxWidth = 1
        }

        popupView.popupInfo = ordinal
        popupView.show()
    }

    /**
     * 关闭加载框
     */
    @JvmStatic
    fun dismissLoadingPopup(){
        // Posted to the main thread, so this can be called from any thread. If no loading popup
        // exists, it does nothing; the field is cleared, so it holds no finished screen.
        PrinterUtils.uiThread {
            loadingPopup?.dismiss()
            loadingPopup = null
        }
    }
}
