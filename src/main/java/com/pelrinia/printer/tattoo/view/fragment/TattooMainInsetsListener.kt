/*
 * Inset listener for the main tattoo screen that sizes a view around the status bar and passes the
 * insets on unchanged.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TattooMainInsetsListener(val fragment: TattooMainFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val top = statusInsets.top
        // Extend the view's minimum height by the status bar height
        v.run {
            // Computed from the fixed default each time, so repeated inset dispatches do not
            // accumulate; for example, default 56 and inset 24 give 80.
            minimumHeight = fragment.mDefaultMinHeight + top
        }
        return insets
    }
}
