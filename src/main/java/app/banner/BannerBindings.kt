/*
 * Configures a banner pager, posts its data, resizes a view and greys out disabled images;
 * clickCount is the only state, and TabSelectionListener shares it.
 */
package app.banner

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.BannerAdapter
import com.pelrinia.printer.label.window.MultiActionRunnable
import com.zhpan.bannerview.BannerViewPager.OnPageClickListener

object BannerBindings {

    // 点击计数器
    var clickCount = 0

    /**
     * 配置 BannerViewPager
     * */
    fun setupBanner(bannerViewPager: BannerViewPager, listener: OnPageClickListener) {
        bannerViewPager.setAdapter(BannerAdapter())
        val dimension: Int =
            bannerViewPager.resources.getDimensionPixelOffset(R.dimen.dp_30)
        bannerViewPager.setPageMargin(dimension)
        bannerViewPager.setScrollDuration(800)
        bannerViewPager.setRevealWidth(20, 20)
        bannerViewPager.setPageStyle(8, 0.85f)
        bannerViewPager.setOnPageClickListener(listener)
        // This is called after all the setters, so the pager is built with them in place.
        bannerViewPager.create()
    }

    /**
     * 提交 banner 数据
     * */
    fun submitBannerItems(bannerViewPager: BannerViewPager, items: List<*>?) {
        // Null or empty input changes nothing.
        if (items.isNullOrEmpty()) return
        // Because the hand-off is posted, it runs after this method returns and so after
        // setCurrentItem(1) below.
        bannerViewPager.post(MultiActionRunnable(11, bannerViewPager, items))
        bannerViewPager.setCurrentItem(1)
    }


    fun setLayoutHeight(view: ConstraintLayout, height: Int) {
        // This throws ClassCastException unless the view's parent is a ConstraintLayout; the
        // existing params object is edited in place.
        val layoutParams = view.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).height = height
    }


    /**
     * 设置 ImageView 是否可用，不可用时置灰并半透明
     * */
    fun setImageEnabled(iv: ImageView, enable: Boolean) {
        iv.isEnabled = enable
        if (enable) {
            iv.clearColorFilter()
            iv.alpha = 1.0f
        } else {
            val matrix = ColorMatrix()
            // Saturation 0 renders the image in grey.
            matrix.setSaturation(0f)
            iv.colorFilter = ColorMatrixColorFilter(matrix)
            iv.alpha = 0.5f
        }
    }

}
