// Stands in for XUI (xuexiangjys/XUI) LoopViewPager: a ViewPager that goes round, jumping off the
// copied edge pages through the tree's scroll.LoopPageChangeListener.
package com.xuexiang.xui.widget.banner.widget.loopviewpager;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import scroll.LoopPageChangeListener;

public class LoopViewPager extends ViewPager {
    public LoopPagerAdapterWrapper mAdapter;
    public final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();

    public LoopViewPager(Context context) {
        super(context);
        super.addOnPageChangeListener(new LoopPageChangeListener(this));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = new LoopPagerAdapterWrapper(adapter);
        super.setAdapter(mAdapter);
        setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mAdapter == null ? item : mAdapter.toInnerPosition(item), smoothScroll);
    }

    public LoopPagerAdapterWrapper getPageAdapterWrapper() { return mAdapter; }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) { mOnPageChangeListeners.add(listener); }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) { mOnPageChangeListeners.remove(listener); }
}
