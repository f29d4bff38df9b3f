/*
 * A minus button, a value label and a plus button around an integer. setValue clamps the value
 * into [minValue, maxValue] and shows it. Each button's click is handled by a
 * NumberAdjusterClickListener that gets this view and a code: 0 for minus, 1 for plus.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrinia.printer.R
import app.binding.AttrIds

class NumberAdjuster : LinearLayout {
    companion object {
        const val defaultValue = 0
    }

    private var value = 1
    var minValue = 0
    var maxValue = Int.MAX_VALUE
    /**
     * These lazy lookups must not run before the layout is inflated in the constructor, or
     * findViewById finds nothing.
     */
    val mBtnSubtract by lazy { findViewById<ImageView>(R.id.btn_minus) }
    val mTvValue by lazy { findViewById<TextView>(R.id.tv_value) }
    val mBtnAdd by lazy { findViewById<ImageView>(R.id.btn_plus) }
    @JvmField var valueChangeListener: OnValueChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Attributes are read by index: 2 is the initial value, 1 is the minimum and 0 is the
        // maximum. The initial value is not clamped here.
        val array = context.obtainStyledAttributes(attrs, AttrIds.chipStyleable, 0, 0)
        value = array.getInt(2, value)
        minValue = array.getInt(1, minValue)
        maxValue = array.getInt(0, maxValue)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.fragment_print_copy_number, this, true)
        mBtnSubtract.setOnClickListener(NumberAdjusterClickListener(this,0))
        mTvValue.text = value.toString()
        mBtnAdd.setOnClickListener(NumberAdjusterClickListener(this,1))
    }

    fun getValue(): Int {
        return value
    }

    /**
     * Clamps into range, for example 12 with a range of 0..10 shows 10. It updates only the label
     * and does not call valueChangeListener.
     */
    fun setValue(value: Int) {
        val realValue: Int = when {
            value < minValue -> {
                minValue
            }
            value > maxValue -> {
                maxValue
            }
            else -> {
                value
            }
        }
        this.value = realValue
        mTvValue.text = realValue.toString()
    }

    fun setValueChangeListener(listener: OnValueChangeListener) {
        valueChangeListener = listener
    }

}
