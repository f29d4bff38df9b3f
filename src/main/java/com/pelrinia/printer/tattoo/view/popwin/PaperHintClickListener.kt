package com.pelrinia.printer.tattoo.view.popwin

import android.view.View

/**
 * actionId 0 passes true to the optional callback and any other value passes false. dismiss() runs in
 * both cases.
 */
class PaperHintClickListener(
    private val popup: TattooPrintPaperHintPopupView,
    private val actionId: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                popup.callback?.invoke(true)
                popup.dismiss()
            }
            else -> {
                popup.callback?.invoke(false)
                popup.dismiss()
            }
        }
    }
}
