/*
 * Attached popup with two sliders that send brightness and contrast values to an
 * ImageAdjustListener while the user drags. onCreate() first sets the sliders from mBrightness and
 * mContrast. It then registers listeners that pass each progress change straight on. Dismissal
 * reports dismissWindow() to the same listener.
 */
package com.pelrinia.printer.scan.window

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.diy.view.OnProgressListener
import dialog.ImageAdjustListener

/**
 * 扫描件拍摄 Intro :调整窗口
 */
class ScanAdjustmentPopupView(context: Context) : AttachPopupView(context) {

    private lateinit var seekbarBrightness: FontSeekBar
    private lateinit var seekbarContrast: FontSeekBar

    override fun onDismiss() {

        super.onDismiss()

        // Reached on every dismissal, so the listener learns that the popup closed whatever slider
        // values were sent last.
        iAdjustmentPopupView?.dismissWindow()

    }

    override fun getImplLayoutId(): Int = R.layout.popup_filter_adjust

    override fun onCreate() {

        seekbarBrightness = findViewById(R.id.seekbar_brightness)
        seekbarContrast = findViewById(R.id.seekbar_contrast)

        /**
         * mBrightness 原始数据
         * mContrast 原始数据
         */
        seekbarBrightness.setValue(mBrightness)
        // mBrightness and mContrast are read only here. Set them before onCreate() runs, or both bars
        // start at 0.
        seekbarContrast.setValue(mContrast)

        //亮度调节监听
        seekbarBrightness.setOnSeekBarChangeListener(object : OnProgressListener {
            // Each progress change the bar reports is forwarded as it happens. The end of a drag
            // adds nothing, since onStopTrackingTouch() is empty.
            override fun onProgressChanged(process: Int) {
                iAdjustmentPopupView?.setBrightness(process)
            }

            override fun onStopTrackingTouch(process: Int) {}
        })

        //对比度调节监听
        seekbarContrast.setOnSeekBarChangeListener(object : OnProgressListener {
            override fun onProgressChanged(process: Int) {
                iAdjustmentPopupView?.setContrast(process)
            }

            override fun onStopTrackingTouch(process: Int) {}
        })

        //移除阴影
        popupImplView.setElevation(0f)

    }

    var iAdjustmentPopupView: ImageAdjustListener? = null

    //原始亮度数据
    var mBrightness = 0

    //原始对比度数据
    var mContrast = 0

}
