// Stands in for XUI (xuexiangjys/XUI) BaseBanner's page-click listener: a click on a page goes to the
// banner's item-click listener, if one is set, with the page's item and position.
package listeners;

import android.view.View;

import banner.ui.BannerPagerAdapter;

public final class PageClickListener implements View.OnClickListener {
    private final BannerPagerAdapter adapter;
    private final int position;

    public PageClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (adapter.banner.mOnItemClickListener != null) {
            adapter.banner.mOnItemClickListener.onItemClick(view, adapter.banner.mDatas.get(position), position);
        }
    }
}
