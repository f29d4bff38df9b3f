/*
 * Tab layout that passes each scroll change (new left/top, then old left/top) to one optional
 * callback after the default handling. Setting a new callback replaces the previous one.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class ScrollListenerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    private var onScrollListener: ((Int, Int, Int, Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.invoke(l, t, oldl, oldt)
    }

    fun setOnScrollListener(onScrollListener: (Int, Int, Int, Int) -> Unit) {
        this.onScrollListener = onScrollListener
    }
}
