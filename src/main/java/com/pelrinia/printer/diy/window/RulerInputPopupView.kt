/*
 * Bottom popup for editing ruler text. onCreate loads rulerText into the field, sends the confirm
 * tap to ClickDispatcher with code 5 and installs RulerInputFilter on the field. The listener
 * property only stores and returns the private callback.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import popup.handlers.RulerContentListener
import popup.handlers.RulerInputFilter
import app.diy.panel.ClickDispatcher

class RulerInputPopupView(context: Context) : BottomPopupView(context) {
    lateinit var etRuler: EditText
    lateinit var tvConfirm: TextView

    private var callback: RulerContentListener? = null

    var rulerText = ""


    override fun getImplLayoutId(): Int {
        return R.layout.trans_ruler_input
    }

    override fun onCreate() {
        etRuler = findViewById(R.id.et_ruler)
        tvConfirm = findViewById(R.id.tv_confirm)

        etRuler.setText(rulerText)
        // A selection at the text length puts the cursor after the last character, so "12" gives
        // position 2.
        etRuler.setSelection(etRuler.text.length)
        tvConfirm.setOnClickListener(ClickDispatcher(this, 5))

        val rulerFilter = RulerInputFilter(this)
        // Assigning a one-element array replaces every filter declared in the layout, leaving
        // RulerInputFilter as the only one.
        etRuler.filters = arrayOf(rulerFilter)
    }


    var iRulerInputPopupView: RulerContentListener?
        set(value) {
            callback = value
        }
        get() = callback
}
