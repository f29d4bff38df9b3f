/*
 * Replaces the page-scroll and scroll-state callbacks of SimpleOnPageChangeListener with ones that
 * throw NullPointerException when called.
 */
package com.pelrinia.printer.tattoo.view.widget

import androidx.viewpager.widget.ViewPager

/**
 * 占位符
 */
class PlaceholderPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {
        throw NullPointerException()
    }

}
