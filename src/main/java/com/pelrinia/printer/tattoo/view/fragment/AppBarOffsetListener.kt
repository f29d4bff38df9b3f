/*
 * Maps the app bar's scroll offset to a 0–1 collapse fraction. That fraction sets the alpha of one
 * white drawable, which serves as both the bar background and the collapsed overlay's foreground.
 * The edit and cut controls are disabled only at full collapse.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(val fragment: TattooMainFragment) : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts null so the first callback always applies; later callbacks with an unchanged offset
     * are skipped.
     */
    var lastOffset: Int? = null
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        // Nothing is done when the bar cannot scroll, which also avoids dividing by a zero range.
        if (scrollRange > 0) {
            if (lastOffset == null || lastOffset != verticalOffset) {
                lastOffset = verticalOffset
                // Fade in a white background as the app bar collapses
                val percentage = abs(verticalOffset).toFloat() / scrollRange
                // Example: range 400 and offset -100 give 0.25, which truncates to alpha 63;
                // offset -400 gives 1.0 and alpha 255.
                val alpha = (255 * percentage).toInt()
                val drawable = ColorDrawable(Color.WHITE).apply {
                    this.alpha = alpha
                }
                fragment.mBinding!!.run {
                    this.appBarLayout.background = drawable
                    clCollapsed.foreground = drawable
                    clEdit.isEnabled = percentage < 1.0f
                    clCut.isEnabled = percentage < 1.0f
                }
            }
        }
    }
}
