/*
 * Shows a bottom popup where the user sets a print count, a concentration level and whether to
 * print a positioning line, and passes them to a callback on confirm. The host sets the public
 * fields and callbacks before the popup is created, since onCreate reads the fields once to fill
 * the views. The minus and add buttons keep printCount between 1 and 50, and the checkbox writes
 * straight into positioningLineChecked. A first-time tip about the positioning line depends on a
 * shared preference flag, which tapping the tip clears.
 */
package com.pelrinia.printer.preview.view.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.holder.RadioCheckListener
import com.pelrinia.printer.tattoo.view.popwin.TattooPositioningLinePopupView
import com.pelrinia.printer.util.PopupUtils
import prefs.PrefsHolder

class PrintSettingPopupView(context: Context) : BottomPopupView(context), View.OnClickListener {
    private lateinit var ivClose: ImageView
    private lateinit var ivSure: ImageView
    private lateinit var ivMinus: ImageView
    private lateinit var ivAdd: ImageView
    private lateinit var tvValue: TextView
    private lateinit var rgConcentration: RadioGroup
    private lateinit var clPrintSettingBottomTip: ConstraintLayout
    private lateinit var cbPositioningLine: CheckBox
    private lateinit var ivPositioningLineHelp: AppCompatImageView
    private lateinit var tvPositioningLineName: TextView
    private lateinit var rbLight: RadioButton
    private lateinit var rbMedium: RadioButton
    private lateinit var rbHeavy: RadioButton
    private lateinit var tvPrintSettingPositingLineTipKnew: TextView
    /**
     * This is the count shown and sent on confirm; the buttons keep it between 1 and 50, but a
     * value set from outside is shown as it is until a button is pressed.
     */
    var printCount: Int = 0
    var concentration: Int = 0
    private var printCallback: ((Int, Int, Boolean) -> Unit)? = null
    var positioningLineChecked: Boolean = false
    var positioningLineSupported: Boolean = false
    private var positioningLineCallback: ((Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_print_setting_window
    }

    override fun onCreate() {
        ivClose = findViewById(R.id.iv_print_settings_cancel)
        ivSure = findViewById(R.id.iv_print_settings_sure)
        ivMinus = findViewById(R.id.iv_print_settings_minus)
        ivAdd = findViewById(R.id.iv_print_settings_add)
        tvValue = findViewById(R.id.tv_print_settings_value)
        rgConcentration = findViewById(R.id.rg_concentration)
        val contentLayout: ConstraintLayout = findViewById(R.id.cl_print_settings_content)
        clPrintSettingBottomTip = findViewById(R.id.cl_positioning_line_tip)
        rbLight = findViewById(R.id.rb_line_detection_light)
        rbMedium = findViewById(R.id.rb_line_detection_medium)
        rbHeavy = findViewById(R.id.rb_line_detection_heavy)
        ivPositioningLineHelp = findViewById(R.id.iv_positioning_line_help)
        cbPositioningLine = findViewById(R.id.cb_positioning_line_print)
        tvPositioningLineName = findViewById(R.id.tv_positioning_line_print_name)
        tvPrintSettingPositingLineTipKnew = findViewById(R.id.tv_positioning_line_tip_knew)

        // The tip appears only while the preference flag is still true, which is the default when
        // unset, and only when the line starts checked; positioningLineSupported is not checked
        // here.
        if (PrefsHolder.mSp.getBoolean("KEY_IS_POSITIONING_LINE_FIRST_TIP", true)) {
            if (positioningLineChecked) {
                clPrintSettingBottomTip.visibility = View.VISIBLE
            }
        }

        // This is set before the change listener is attached below, so restoring the state does
        // not fire positioningLineCallback.
        cbPositioningLine.isChecked = positioningLineChecked
        // Only the views are hidden; the checkbox keeps its state, and that state is still sent on
        // confirm.
        if (!positioningLineSupported) {
            tvPositioningLineName.visibility = View.GONE
            cbPositioningLine.visibility = View.GONE
            ivPositioningLineHelp.visibility = View.GONE
        }

        tvPrintSettingPositingLineTipKnew.setOnClickListener(this)
        clPrintSettingBottomTip.setOnClickListener(this)
        cbPositioningLine.setOnCheckedChangeListener { _, isChecked ->
            positioningLineChecked = isChecked
            positioningLineCallback?.invoke(isChecked)
        }
        ivPositioningLineHelp.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        ivSure.setOnClickListener(this)
        ivMinus.setOnClickListener(this)
        ivAdd.setOnClickListener(this)
        tvValue.text = "$printCount"
        // Values 1, 2 and 3 check light, medium and heavy; any other value checks none of them
        // here.
        when (concentration) {
            1 -> rbLight.isChecked = true
            2 -> rbMedium.isChecked = true
            3 -> rbHeavy.isChecked = true
        }
        // The listener is attached after the initial check above, so restoring concentration does
        // not go through it.
        rgConcentration.setOnCheckedChangeListener(RadioCheckListener(1, this))
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_print_settings_cancel -> {
                dismiss()
            }

            R.id.iv_print_settings_sure -> {
                // This sends the current values even if nothing changed; with no callback set, the
                // popup only dismisses.
                printCallback?.invoke(printCount, concentration, positioningLineChecked)
                dismiss()
            }

            R.id.iv_print_settings_minus -> {
                // From 0 or 1 this gives 1, and from 5 it gives 4.
                printCount = if (printCount > 1) printCount - 1 else 1
                tvValue.text = "$printCount"
            }

            R.id.iv_print_settings_add -> {
                // From 49 this gives 50, and from 50 or more it stays at 50.
                printCount = if (printCount < 50) printCount + 1 else 50
                tvValue.text = "$printCount"
            }

            // Both the tip and its text call PrefsHolder.put with false under the key that
            // onCreate checks, then hide the tip.
            R.id.cl_positioning_line_tip, R.id.tv_positioning_line_tip_knew -> {
                PrefsHolder.put(false, "KEY_IS_POSITIONING_LINE_FIRST_TIP")
                clPrintSettingBottomTip.visibility = View.GONE
            }

            R.id.iv_positioning_line_help -> {
                PopupUtils.showCenterPopup(TattooPositioningLinePopupView(context))
            }
        }
    }

    /**
     * This replaces the confirm callback; passing null makes confirm only dismiss the popup.
     */
    fun setCallback(callback: ((Int, Int, Boolean) -> Unit)?) {
        printCallback = callback
    }

    /**
     * This is called on every checkbox toggle with the new state, separately from confirm.
     */
    fun setPositioningLineCallback(callback: ((Boolean) -> Unit)?) {
        positioningLineCallback = callback
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }

}
