// Stands in for BannerViewPager 3.x (zhpan/BannerViewPager): a ViewPager over a BaseBannerAdapter's
// pages, with page margin, side reveal, scaled side pages, auto-play and page clicks.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * This stub pages a plain, finite ViewPager, so auto-play jumps back from the last page to the
 * first. The library loops endlessly by default. The stub also ignores the page style argument and
 * only shrinks the height of side pages. Unlike the library, it does not pause auto-play while the
 * user is touching the banner.
 */
public class BannerViewPager extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager viewPager;
    private BaseBannerAdapter adapter;
    private OnPageClickListener onPageClickListener;
    private int interval = 3000;
    private boolean autoPlay = true;
    private float pageScale = 1f;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getListSize();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    /** The stand-in pages with ViewPager's own scroll, whatever the duration. */
    public BannerViewPager setScrollDuration(int scrollDuration) { return this; }

    public BannerViewPager setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        viewPager.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
        return this;
    }

    public BannerViewPager setPageStyle(int pageStyle, float pageScale) {
        this.pageScale = pageScale;
        viewPager.setPageTransformer(false, (page, position) -> {
            float scale = Math.max(this.pageScale, 1 - Math.abs(position) * (1 - this.pageScale));
            page.setScaleY(scale);
        });
        return this;
    }

    public BannerViewPager setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** The stand-in draws no built-in indicator, so only hiding it is meaningful. */
    public BannerViewPager setIndicatorVisibility(int visibility) { return this; }

    public BannerViewPager setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    public void create() { create(null); }

    public void create(List data) {
        adapter.mPageClickListener = (clickedView, adapterPosition, position) -> {
            if (onPageClickListener != null) onPageClickListener.onPageClick(clickedView, adapterPosition);
        };
        refreshData(data);
    }

    public void refreshData(List data) {
        if (adapter == null) return;
        adapter.setData(data);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return adapter.getListSize(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = adapter.createPage(container, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(loop);
        if (autoPlay) postDelayed(loop, interval);
    }

    public void setCurrentItem(int item) { viewPager.setCurrentItem(item); }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
