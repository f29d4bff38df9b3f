/*
 * A bottom popup that lists line styles in a wheel selector, with back and confirm icons. onCreate
 * installs a LineStyleAdapter, gives it the color channels of normalColor and selectedColor, and
 * moves the wheel to selectedPosition. Both icon clicks go to LineStyleClickListener.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.LineStyleAdapter
import com.pelrinia.printer.diy.view.WheelSelectorView
import popup.handlers.LineStyleClickListener
import popup.handlers.SingleConfirmListener

class LineStylePopupView(context: Context?) : BottomPopupView(context) {
    var iLineStylePopupView: SingleConfirmListener? = null
    /**
     * normalColor, selectedColor and selectedPosition are read once in onCreate, so they must be
     * set before the popup is shown.
     */
    var normalColor = 0
    var selectedColor = 0
    var selectedPosition = 0
    private lateinit var mLineAdapter: LineStyleAdapter
    lateinit var wheelSelectorView: WheelSelectorView
    private lateinit var ivBack:ImageView
    private lateinit var ivSure:ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_diy_line_style
    }

    override fun onCreate() {
        mLineAdapter = LineStyleAdapter()
        wheelSelectorView = findViewById(R.id.wheelSelector)
        ivBack =findViewById(R.id.ivBack)
        ivSure =findViewById(R.id.ivConfirm)
        wheelSelectorView.setAdapter(mLineAdapter)
        //事件
        ivBack.setOnClickListener(LineStyleClickListener(this,0))
        ivSure.setOnClickListener(LineStyleClickListener(this,1))

        // Each mask keeps its channel in place without shifting. For 0xFF336699, red is 0x330000,
        // green is 0x6600 and blue is 0x99.
        mLineAdapter.startRed = normalColor and 0xff0000
        mLineAdapter.startGreen = normalColor and 0xff00
        mLineAdapter.startBlue = normalColor and 0x0000ff
        mLineAdapter.endRed = selectedColor and 0xff0000
        mLineAdapter.endGreen = selectedColor and 0xff00
        mLineAdapter.endBlue = selectedColor and 0x0000ff
        // This runs last, after the adapter and its colors are in place.
        wheelSelectorView.selectPosition(selectedPosition, false)
    }

    companion object {
        const val placeholderCode = 0
    }
}
