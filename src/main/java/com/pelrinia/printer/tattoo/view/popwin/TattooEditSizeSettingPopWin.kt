/*
 * Bottom popup for editing a print size, bound to the window_size_setting layout. Callers set
 * minWidth and maxWidth before onCreate, which formats them once into both range labels and
 * attaches the close, confirm and per-field listeners. ratio, widthValue, heightValue and isWidth
 * are read in onShow, which fills both fields and raises the keyboard on one of them.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.callback.BinaryFunction
import com.brabenia.common.manager.KeyboardManager
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.WindowSizeSettingBinding
import app.diy.panel.ClickDispatcher
import app.diy.panel.TargetExtraClickDispatcher
import math.MathUtils

@SuppressLint("ViewConstructor")
class TattooEditSizeSettingPopWin(context: Context) : BottomPopupView(context) {
    private lateinit var mBinding: WindowSizeSettingBinding
    var resultCallback: BinaryFunction? = null
    @JvmField var isUpdatingText = false
    @JvmField var ratio = 0f
    var minWidth = 0
    var maxWidth = 0
    @JvmField var widthValue = 0f
    @JvmField var heightValue = 0f
    @JvmField var scale = 0f
    private var isWidth = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_size_setting
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // Binds to the first child of the popup content view rather than to the content view
        // itself.
        mBinding = WindowSizeSettingBinding.bind((popupContentView as ViewGroup).getChildAt(0))
        mBinding.includeSizeSetting.clImgSize.isVisible = false

        // One range string serves both width and height; for example, minWidth 50 and maxWidth 600
        // give "<size>：50~600mm" on both labels.
        val string = String.format(context.getString(R.string.size) + "：%d~%dmm", minWidth, maxWidth)
        mBinding.includeSizeSetting.tvWidthScope2.text = string
        mBinding.includeSizeSetting.tvHeightScope2.text = string


        mBinding.includeSizeSetting.ivClose.setOnClickListener(ClickDispatcher(this, 23))
        mBinding.includeSizeSetting.ivSure.setOnClickListener(TargetExtraClickDispatcher(13, mBinding.includeSizeSetting, this))
        mBinding.includeSizeSetting.etWidthValue.addTextChangedListener(
            TattooSizeSettingTextWatcher(
                this, mBinding.includeSizeSetting, 0
            )
        )
        mBinding.includeSizeSetting.etHeightValue.addTextChangedListener(
            TattooSizeSettingTextWatcher(
                this, mBinding.includeSizeSetting, 1
            )
        )
    }

    /**
     * Needs onCreate() to have run first; otherwise reading the lateinit mBinding throws.
     */
    override fun onShow() {
        super.onShow()
        val includeSizeSetting = mBinding.includeSizeSetting
        // Both stored values are divided by ratio before display, so widthValue 600 with ratio 2
        // shows 300. A ratio left at 0 gives Infinity, or NaN for a zero value.
        val widthText = MathUtils.round(widthValue / ratio).toString()
        val heightText = MathUtils.round(heightValue / ratio).toString()
        // Held true around both writes, which marks them as programmatic for the watchers
        // registered in onCreate, since those watchers receive this popup.
        isUpdatingText = true
        includeSizeSetting.etWidthValue.setText(widthText)
        includeSizeSetting.etHeightValue.setText(heightText)
        isUpdatingText = false
        // Call setIsWidth before showing, because it picks which field gets focus and the soft
        // keyboard; height is the default.
        if (isWidth) {
            KeyboardManager.showSoftInput(includeSizeSetting.etWidthValue, true)
        } else {
            KeyboardManager.showSoftInput(includeSizeSetting.etHeightValue, true)
        }
    }

    fun setIsWidth(isWidth: Boolean) {
        this.isWidth = isWidth
    }

}
