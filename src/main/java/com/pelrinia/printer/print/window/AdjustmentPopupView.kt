package com.pelrinia.printer.print.window

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.FontSeekBar

class AdjustmentPopupView(context: Context?) : BottomPopupView(context) {
    lateinit var seekbarBrightness: FontSeekBar
    lateinit var seekbarContrast: FontSeekBar
    var mBrightness: Int = 0
    var mContrast: Int = 0
    var iAdjustmentPopupView: ImageAdjustListener? = null

    override fun getImplLayoutId() = R.layout.popup_view_adjustment

    /**
     * The seekbars start at mBrightness and mContrast, so set those before this runs.
     */
    override fun onCreate() {
        seekbarBrightness = findViewById(R.id.seekbar_brightness)
        seekbarContrast = findViewById(R.id.seekbar_contrast)
        seekbarBrightness.value = mBrightness
        seekbarContrast.value = mContrast

        // The second argument picks the channel: 0 for brightness, 1 for contrast. The drag handle
        // sends -1 with a null value.
        seekbarBrightness.setOnSeekBarChangeListener {
           iAdjustmentPopupView?.onAdjust(it, 0)
        }

        seekbarContrast.setOnSeekBarChangeListener {
            iAdjustmentPopupView?.onAdjust(it, 1)
        }

        findViewById<View>(R.id.iv_drag)?.setOnClickListener {
            iAdjustmentPopupView?.onAdjust(null, -1)
            // The listener is dropped after the final callback so later seekbar changes no longer
            // reach it.
            if (iAdjustmentPopupView != null){
                iAdjustmentPopupView = null
            }
            dismiss()
        }
    }

    /**
     * Fades out over 20 ms. fillAfter keeps the popup transparent once the animation ends.
     */
    override fun dismiss() {
        super.dismiss()
        val disappearAnimation: AlphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = ANIM_TIME.toLong()
            fillAfter = true
        }
        startAnimation(disappearAnimation)
    }

    companion object {
        private const val ANIM_TIME = 20
    }


}
