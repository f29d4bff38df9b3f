/*
 * One click listener covers three actions chosen by kind: 0 clears the edit view's selection, 1
 * clears the operation radio group's check, and any other value finishes the TattooMainActivity.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.view.View
import com.pelrinia.printer.databinding.ActivityTattooEditBinding

/**
 * The target is cast according to kind, so kinds 0 and 1 need an ActivityTattooEditBinding and
 * every other kind needs a TattooMainActivity, or the cast throws ClassCastException.
 */
class TattooActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as ActivityTattooEditBinding).vEdit.clearSelection()

            }
            1 -> {
                (target as ActivityTattooEditBinding).rgOperate.clearCheck()
            }
            else -> {
                (target as TattooMainActivity).finish()
            }
        }

    }
}
