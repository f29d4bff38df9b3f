// Stands in for XUI (xuexiangjys/XUI) LoopPagerAdapterWrapper: wraps an adapter with a copy of the
// last page before the first and of the first after the last, so paging can go round.
package com.xuexiang.xui.widget.banner.widget.loopviewpager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LoopPagerAdapterWrapper extends PagerAdapter {
    private final PagerAdapter mAdapter;

    public LoopPagerAdapterWrapper(PagerAdapter adapter) { mAdapter = adapter; }

    public int getRealCount() { return mAdapter.getCount(); }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) return 0;
        return ((position - 1) % realCount + realCount) % realCount;
    }

    public int toInnerPosition(int realPosition) { return realPosition + 1; }

    @Override
    public int getCount() { return getRealCount() + 2; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return mAdapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mAdapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) { return mAdapter.isViewFromObject(view, object); }

    @Override
    public int getItemPosition(Object object) { return mAdapter.getItemPosition(object); }
}
