/*
 * Centered popup with one confirm button, whose clicks go through a ClickDispatcher wrapped in a
 * debounce. callback is lateinit and must be assigned before anything reads it.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.callback.UnaryFunction
import com.brabenia.common.util.DebouncedClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PopwinTattooPrintPositioningLineBinding
import app.diy.panel.ClickDispatcher

@SuppressLint("ViewConstructor")
class TattooPositioningLinePopupView(context: Context) : CenterPopupView(context) {
    lateinit var callback: UnaryFunction<Any?>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_tattoo_print_positioning_line
    }

    override fun onCreate() {
        val binding = PopwinTattooPrintPositioningLineBinding.bind(popupImplView)
        val clickListener = ClickDispatcher(this, 24)
        // Clicks are debounced by 700 ms
        for (view in arrayOf<View?>(binding.tvPositioningLineConfirm)) {
            view?.setOnClickListener(DebouncedClickListener(700L, clickListener))
        }
    }
}
