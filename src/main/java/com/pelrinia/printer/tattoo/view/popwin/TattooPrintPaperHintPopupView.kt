/*
 * Centered paper-hint popup whose confirm and cancel buttons each get a debounced
 * PaperHintClickListener on this popup. Confirm uses mode 0 and cancel uses mode 1.
 */
package com.pelrinia.printer.tattoo.view.popwin

import app.binding.ViewBindingAdapters.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import app.callback.UnaryFunction
import com.brabenia.common.util.CommonUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PopwinTattooPrintPaperHintBinding

@SuppressLint("ViewConstructor")
class TattooPrintPaperHintPopupView(context: Context) : CenterPopupView(context) {
    /**
     * Must be assigned by the caller, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: UnaryFunction<Any?>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_tattoo_print_paper_hint
    }

    override fun onCreate() {
        val binding = PopwinTattooPrintPaperHintBinding.bind(popupImplView)
        setDebouncedClickListener(PaperHintClickListener(this, 0), binding.tvConfirm)
        setDebouncedClickListener(PaperHintClickListener(this, 1), binding.tvCancel)
    }
}
