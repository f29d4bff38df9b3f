/*
 * Caps a text field's length at max and rejects input once the field is full. When toastText is
 * non-empty, it is shown in the shared toast.
 */
package com.pelrinia.printer.label.window

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.brabenia.common.util.CommonUtils

class MaxLengthToastFilter(private val toastText: String?, private val max : Int) : InputFilter.LengthFilter(max) {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // keep is the length left after the replaced range is removed. For example, dest length 8
        // with 2 characters replaced gives keep 6, and with max 10 maxLength is 4.
        val keep = dest!!.length - (dend - dstart)
        val maxLength = max - keep
        return when {
            maxLength <= 0 -> {
                if (!toastText.isNullOrEmpty()) {
                    CommonUtils.textView.text = toastText
                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                    CommonUtils.toast.show()
                }
                ""
            }
            maxLength >= end - start -> {
                null // keep original
            }
            else -> {
                var keep2 = maxLength + start
                // Cutting at keep2 would split a surrogate pair, so the cut moves back one
                // character. If that leaves nothing, the insertion is dropped.
                if (Character.isHighSurrogate(source!![keep2 - 1])) {
                    --keep2
                    if (keep2 == start) {
                        return ""
                    }
                }
                source.subSequence(start, keep2)
                
            }
        }
        
    }
    
}
