/*
 * A bottom popup holding a brightness slider and a contrast slider. Both sliders are seeded from
 * mBrightness and mContrast when the popup is created. Brightness changes go to a
 * MultiTypeDispatcher and contrast changes go to a MultiDelegate, and both are built with this
 * popup. The drag handle clears the adjustment listener and closes the popup with a short fade.
 */
package com.pelrinia.printer.print.window

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import app.dispatch.MultiTypeDispatcher
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.print.ui.MultiDelegate
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.FontSeekBar

class AdjustmentPopupView(context: Context?) : BottomPopupView(context) {
    lateinit var seekbarBrightness: FontSeekBar
    lateinit var seekbarContrast: FontSeekBar
    /**
     * These initial values are read only in onCreate, so they must be set before the popup is
     * created. Changing them later does not move the sliders.
     */
    var mBrightness: Int = 0
    var mContrast: Int = 0
    /**
     * Nothing in this class calls this listener. The only thing this class does with it is set it
     * to null from the drag handle.
     */
    var iAdjustmentPopupView: ImageAdjustListener? = null

    override fun getImplLayoutId() = R.layout.popup_view_adjustment

    override fun onCreate() {
        seekbarBrightness = findViewById(R.id.seekbar_brightness)
        seekbarContrast = findViewById(R.id.seekbar_contrast)
        seekbarBrightness.setValue(mBrightness)
        seekbarContrast.setValue(mContrast)

        seekbarBrightness.setOnSeekBarChangeListener(MultiTypeDispatcher(this, 12))

        seekbarContrast.setOnSeekBarChangeListener(MultiDelegate(this))

        findViewById<View>(R.id.iv_drag)?.setOnClickListener {
            // The listener is dropped so later seekbar changes no longer reach it.
            if (iAdjustmentPopupView != null){
                iAdjustmentPopupView = null
            }
            dismiss()
        }
    }

    /**
     * The fade starts after super.dismiss(). fillAfter keeps the view at alpha 0 once the
     * animation ends, so it does not flash back to full opacity.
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
        /**
         * Fade length in milliseconds.
         */
        private const val ANIM_TIME = 20
    }


}
