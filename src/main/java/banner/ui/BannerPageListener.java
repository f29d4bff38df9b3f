package banner.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    public final BaseBanner banner;

    public BannerPageListener(BaseBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is wrapped into 0..size-1, e.g. 7 with 5 items gives 2. An empty f throws
        // ArithmeticException here.
        position %= banner.f.size();
        banner.g = position;
        banner.setCurrentIndicator(position);
        banner.e(position);
        // q is hidden only on the last page, and only when r is false.
        banner.q.setVisibility(banner.g == banner.f.size() - 1 && !banner.r ? View.GONE : View.VISIBLE);
        banner.h = banner.g;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
