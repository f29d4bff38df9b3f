/*
 * Each time it is invoked as a function, it returns a new FormatAdapter built from the popup's
 * context and the item_format row layout.
 */
package com.pelrinia.printer.label.window

import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.FormatAdapter

internal class FormatAdapterFactory(
    private val formatPopupWindow: FormatPopup,
) : () -> FormatAdapter {

    override fun invoke(): FormatAdapter {
        return FormatAdapter(formatPopupWindow.context, R.layout.item_format)
    }

}
