/*
 * Keeps the print controls and the stored text in step with the little-text EditText. After every
 * edit, the print icon and label are enabled only when the text is non-empty.
 */
package com.pelrinia.printer.diy.ui

import android.text.Editable
import android.text.TextWatcher
import com.pelrinia.printer.util.PrinterUtils

class LittleTextTextWatcher(val fragment: LittleTextFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {

        if (s.toString().isEmpty()) {
            PrinterUtils.setViewEnabledWithAlpha(fragment.mBinding!!.includeTitle.ivPrint, false)
            PrinterUtils.setViewEnabledWithAlpha(fragment.mBinding!!.includeTitle.tvPrint, false)
        } else {
            PrinterUtils.setViewEnabledWithAlpha(fragment.mBinding!!.includeTitle.ivPrint, true)
            PrinterUtils.setViewEnabledWithAlpha(fragment.mBinding!!.includeTitle.tvPrint, true)
        }

        // The preview click reads this value, so it always sees the latest edit. If mBinding is
        // null when this runs, the !! calls above throw.
        fragment.states.text.set(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
