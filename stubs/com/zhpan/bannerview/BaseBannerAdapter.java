// Stands in for BannerViewPager 3.x (zhpan/BannerViewPager) BaseBannerAdapter: makes each page
// from getLayoutId and binds it with bindData; a tap reports the page to the pager.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Here every page is inflated anew, always with view type 0. The library asks getViewType for each
 * page and recycles holders.
 */
public abstract class BaseBannerAdapter<T> {
    public interface PageClickListener {
        void onPageClick(View clickedView, int adapterPosition, int position);
    }

    protected final List<T> mList = new ArrayList<>();
    public PageClickListener mPageClickListener;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public int getListSize() { return mList.size(); }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
    }

    View createPage(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(0), container, false);
        BaseViewHolder<T> holder = new BaseViewHolder<>(view);
        bindData(holder, mList.get(position), position, mList.size());
        view.setOnClickListener(v -> {
            if (mPageClickListener != null) mPageClickListener.onPageClick(v, position, position);
        });
        return view;
    }
}
