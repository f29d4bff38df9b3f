/*
 * Gives banners a page-click listener that ignores every click, whatever view or position is
 * passed.
 */
package com.pelrinia.printer.begin.ui

import android.view.View
import com.zhpan.bannerview.BannerViewPager.OnPageClickListener

/** Lambda：空的页面点击监听 */
class EmptyPageClickListener : OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int) = Unit
}
