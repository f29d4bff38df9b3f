// Stands in for XUI (xuexiangjys/XUI) BaseBanner: pages of items in a looping pager that moves on
// by itself every few seconds, through the tree's banner.ui.BannerHandler and BannerPageListener.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.ui.BannerHandler;
import banner.ui.BannerPageListener;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    /**
     * The auto-scroll period is fixed at five seconds here, while the library's banner lets
     * callers set its delay and period.
     */
    private static final long PERIOD = 5000;
    public final ViewPager mViewPager;
    public List<E> mDatas = new ArrayList<>();
    public int mCurrentPositon, mLastPositon;
    public boolean mIsDataChanged, mIsBarShowWhenLast = true;
    public final LinearLayout mLlBottomBar;
    public final TextView mTvTitle;
    public OnItemClickListener<E> mOnItemClickListener;
    private final Handler mHandler = new Handler(new BannerHandler(this));
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
            postDelayed(this, PERIOD);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new LoopViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLlBottomBar = new LinearLayout(context);
        mTvTitle = new TextView(context);
        mLlBottomBar.addView(mTvTitle);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLlBottomBar, lp);
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    public abstract View onCreateItemView(int position);

    public abstract void setCurrentIndicator(int position);

    public void onTitleSelect(TextView tv, int position) {}

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list;
        mIsDataChanged = true;
        return (T) this;
    }

    public boolean isValid() { return mDatas != null && mDatas.size() > 0; }

    public void startScroll() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return mDatas.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = onCreateItemView(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) { return POSITION_NONE; }
        });
        mViewPager.addOnPageChangeListener(new BannerPageListener(this));
        removeCallbacks(tick);
        postDelayed(tick, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
