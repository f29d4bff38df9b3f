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
        // The position is wrapped into 0..size-1, e.g. 7 with 5 items gives 2. An empty mDatas throws
        // ArithmeticException here.
        position %= banner.mDatas.size();
        banner.mCurrentPositon = position;
        banner.setCurrentIndicator(position);
        banner.onTitleSelect(banner.mTvTitle, position);
        // The bottom bar is hidden only on the last page, and only when mIsBarShowWhenLast is false.
        banner.mLlBottomBar.setVisibility(banner.mCurrentPositon == banner.mDatas.size() - 1 && !banner.mIsBarShowWhenLast ? View.GONE : View.VISIBLE);
        banner.mLastPositon = banner.mCurrentPositon;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
