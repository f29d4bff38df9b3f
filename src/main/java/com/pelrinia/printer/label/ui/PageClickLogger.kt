/*
 * Writes the position of each clicked banner page to the debug log and does nothing else.
 */
package com.pelrinia.printer.label.ui

import android.util.Log
import android.view.View
import com.zhpan.bannerview.BannerViewPager

class PageClickLogger : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View?, position: Int) {
        Log.d("MyAppLog_PageClickLogger", "$position")
    }
}
