/*
 * Replaces a TabLayout's own indicator with a bitmap, optionally tinted, that follows the tabs by
 * setting this view's translationX. bindingTo makes the built-in indicator transparent and drives
 * updateIndicatorPosition from ViewPager2 page scrolls, from a TabIndicatorLayoutListener on the
 * tab layout, and, for a ScrollListenerTabLayout, from the tab strip's own scrolling.
 * mIsPageScrolling links them: during a swipe only the page offset moves the indicator, and once
 * the pager is idle it snaps to the selected tab.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlin.math.max
import app.binding.AttrIds

class ImageTabLayoutIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var bitmap: Bitmap? = null
    var mTabLayout: TabLayout? = null
    var mIsPageScrolling = false

    init {
        if (attrs != null) {
            // Index 0 is read as the indicator drawable and index 1 as its tint; only a
            // BitmapDrawable is kept, so any other drawable leaves bitmap null and the view draws
            // nothing and measures to its minimum size.
            val a = context.obtainStyledAttributes(attrs, AttrIds.tabStyleable)
            val drawable = a.getDrawable(0)
            if (drawable is BitmapDrawable) {
                val srcBitmap = drawable.bitmap
                bitmap = srcBitmap
            }
            val tint = a.getColor(1, 0)
            a.recycle()

            // A tint of 0 means no tint; otherwise a mutable ARGB_8888 copy is filled with the
            // tint in SRC_IN mode, which keeps the bitmap's alpha shape and replaces its colours.
            if (tint != 0 && bitmap != null) {
                val resultBitmap = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(bitmap!!, 0f, 0f, null)
                canvas.drawColor(tint, PorterDuff.Mode.SRC_IN)
                bitmap = resultBitmap
            }
        }
        visibility = INVISIBLE
    }

    fun bindingTo(tabLayout: TabLayout, viewPager: ViewPager2) {
        this.mTabLayout = tabLayout
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        tabLayout.addOnLayoutChangeListener(TabIndicatorLayoutListener(tabLayout, this))
        if (tabLayout is ScrollListenerTabLayout) {
            tabLayout.setOnScrollListener { _,_,_,_-> // tab 的滚动从 页面滚动计算 开始
                if (!mIsPageScrolling) {
                    updateIndicatorPosition(0f, mTabLayout!!.selectedTabPosition)
                }
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                updateIndicatorPosition(positionOffset, position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging and settling both count as page scrolling and block the tab-strip
                // scroll listener above.
                mIsPageScrolling = state != ViewPager2.SCROLL_STATE_IDLE
                if (!mIsPageScrolling) { // 页面停止滚动后，刷新一下，防止 滚动结束的时候没有刷到最后。
                    updateIndicatorPosition(0f, mTabLayout!!.selectedTabPosition)
                }
            }

        })
    }

    fun updateIndicatorPosition(positionOffset: Float, position: Int) {
        if (mTabLayout == null) {
            return
        }
        val layout = mTabLayout!!
        if (layout.tabCount <= position) { // out of range
            return
        }
        val seletedTab = layout.getTabAt(position)
        var indicatorPosition = 0f
        if (seletedTab != null) {
            val tabView = seletedTab.view
            indicatorPosition += tabView.left.toFloat()
            indicatorPosition += tabView.width / 2f // tab 中心
            val nextTab = layout.getTabAt(position + 1)
            if (position + 1 < layout.tabCount && positionOffset > 0 && nextTab != null) {
                // Between two tabs the centre moves by half of both widths times the offset:
                // current tab at left 0 width 100, next width 120, offset 0.5 gives 50 + 55 = 105,
                // and offset 1 reaches the next centre at 160.
                indicatorPosition += positionOffset * (tabView.width + nextTab.view.width) / 2f // 中心已经过度到下个 tab 中心
            }
        }
        // Subtracting the strip's scrollX makes the position relative to the visible strip, and
        // subtracting half this view's width puts the bitmap's centre, not its left edge, on the
        // tab centre.
        indicatorPosition -= layout.scrollX // 去除 黄金中心的 滚动距离，本 view 全程 居中显示的。
        indicatorPosition -= (width / 2f) //  居中显示
        translationX = indicatorPosition
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap != null) {
            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureWidth = suggestedMinimumWidth
        var measureHeight = suggestedMinimumHeight
        if (bitmap != null) {
            measureWidth = max(measureWidth, bitmap!!.width)
            measureHeight = max(measureHeight, bitmap!!.height)
        }
        // Under wrap_content the bitmap size is kept unless the parent limit is smaller; an exact
        // parent size wins.
        measureWidth = resolveSize(measureWidth, widthMeasureSpec)
        measureHeight = resolveSize(measureHeight, heightMeasureSpec)
        setMeasuredDimension(measureWidth, measureHeight)
    }
}
