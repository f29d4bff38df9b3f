/*
 * Bottom popup for entering a print size in millimetres. onCreate looks up its views and shows
 * fixed ranges of 50–624 mm for width and 50–819 mm for height. It then fills both fields from
 * sizeWidth and sizeHeight, wires the click listeners and the two size watchers, posts a delayed
 * task and finally derives ratio. sizeWidth and sizeHeight are read only in onCreate, so they must
 * be assigned before it runs.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils
import app.diy.panel.TaskRunnable

@SuppressLint("ViewConstructor")
class SizeSettingPopupView(context: Context) : BottomPopupView(context) {
    lateinit var tvImageSize: TextView
    lateinit var tvResize: TextView
    lateinit var tvWidthScope2: TextView
    lateinit var tvHeightScope2: TextView
    lateinit var etWidthValue: EditText
    lateinit var etHeightValue: EditText
    lateinit var ivClose: ImageView
    lateinit var ivSure: ImageView
    lateinit var clImgSize: ConstraintLayout
    var iSizeSettingPopupView: TattooSizeChangeListener? = null
    var isUpdatingText = false

    /**
     * Initial width shown in its field and in the image-size label; it is also the numerator of
     * ratio.
     */
    var sizeWidth = 0

    var sizeHeight = 0

    var ratio = 0f

    var isWidth = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_size_setting
    }

    override fun onCreate() {
        tvImageSize = findViewById(R.id.tv_image_size)
        tvResize = findViewById(R.id.tv_resize)
        tvWidthScope2 = findViewById(R.id.tv_width_scope_2)
        tvHeightScope2 = findViewById(R.id.tv_height_scope_2)
        etWidthValue = findViewById(R.id.et_width_value)
        etHeightValue = findViewById(R.id.et_height_value)
        ivClose = findViewById(R.id.iv_close)
        ivSure = findViewById(R.id.iv_sure)
        clImgSize = findViewById(R.id.cl_img_size)

        tvWidthScope2.text = context.getString(R.string.size) + "：50-624mm"

        tvHeightScope2.text = context.getString(R.string.size) + "：50-819mm"

        // The fields are filled before the watchers are added below, so these initial values do
        // not trigger them.
        etWidthValue.setText(sizeWidth.toString())
        etHeightValue.setText(sizeHeight.toString())

        tvImageSize.text = context.getString(R.string.image_size) + ": ${sizeWidth}*${sizeHeight}mm"

        // The image-size block starts hidden even though its label was just filled.
        ViewUtils.setVisibility(clImgSize, View.GONE)

        tvResize.setOnClickListener(SizeSettingClickListener(this, 0))

        ivClose.setOnClickListener(SizeSettingClickListener(this, 1))
        ivSure.setOnClickListener(SizeSettingClickListener(this, 2))

        etWidthValue.addTextChangedListener(SizeSettingTextWatcher(this, 0))
        etHeightValue.addTextChangedListener(SizeSettingTextWatcher(this, 1))

        // The task runs 300 ms later, after onCreate() has returned, so ratio is already set by then.
        etHeightValue.postDelayed(TaskRunnable(this, 24), 300)

        // Width over height, so 300 by 200 gives 1.5. With both at their initial 0 the float
        // division gives NaN, and a zero height alone gives Infinity.
        ratio = this.sizeWidth.toFloat() / this.sizeHeight

    }
}
