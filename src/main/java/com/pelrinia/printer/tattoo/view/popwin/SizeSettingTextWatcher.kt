/*
 * Keeps the width and height fields of SizeSettingPopupView in proportion. Watching width, it
 * writes height as width divided by ratio; any other actionId watches height and writes width as
 * height times ratio, each rounded with MathUtils.round. Both branches skip while isUpdatingText
 * is set and raise it around their own setText, so the written field does not fire its watcher
 * back into a loop.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.text.Editable
import android.text.TextWatcher
import math.MathUtils

class SizeSettingTextWatcher(
    private val popup: SizeSettingPopupView,
    private val actionId: Int
) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        when (actionId) {
            //宽度变化时按比例更新高度
            0 -> if (!popup.isUpdatingText) {
                val text = editable.toString()
                // An empty field, or text such as "-" that is not a number, leaves the other
                // unchanged.
                if (text.isNotEmpty()) {
                    val widthFloat: Float = text.toFloatOrNull() ?: return
                    popup.isUpdatingText = true
                    // With ratio 1.5, typing 300 for width writes 200 for height.
                    val heightFloat: Float = widthFloat.div(popup.ratio)
                    popup.etHeightValue.setText(MathUtils.round(heightFloat).toString())
                    popup.isUpdatingText = false
                }
            }

            //高度变化时按比例更新宽度
            else -> if (!popup.isUpdatingText) {
                val text = editable.toString()
                if (text.isNotEmpty()) {
                    val heightFloat: Float = text.toFloatOrNull() ?: return
                    popup.isUpdatingText = true
                    // With ratio 1.5, typing 200 for height writes 300 for width.
                    val widthFloat: Float = heightFloat.times(popup.ratio)
                    popup.etWidthValue.setText(MathUtils.round(widthFloat).toString())
                    popup.isUpdatingText = false
                }
            }
        }
    }

    /**
     * Only afterTextChanged does any work; TextWatcher requires this callback and onTextChanged,
     * so both stay empty.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
