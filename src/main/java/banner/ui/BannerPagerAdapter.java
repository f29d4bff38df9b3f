/*
 * PagerAdapter that lets the banner build each page view and attaches a position-aware click
 * listener to it. It keeps the page count in step with the banner's mDatas list.
 */
package banner.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleGuideBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import listeners.PageClickListener;

/**
 * Each page comes from banner.onCreateItemView(position) and gets a click listener that carries its position.
 */
public final class BannerPagerAdapter extends PagerAdapter {
    public final BaseBanner banner;

    public BannerPagerAdapter(SimpleGuideBanner banner) {
        this.banner = banner;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = banner.onCreateItemView(position);
        view.setOnClickListener(new PageClickListener(this, position));
        // The view is both added to the container and returned as the page key, which is why
        // isViewFromObject can compare by identity.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // A null mDatas counts as zero pages.
        return banner.mDatas != null ? banner.mDatas.size() : 0;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so
        // changed banner data is always rebuilt.
        return PagerAdapter.POSITION_NONE;
    }
}
