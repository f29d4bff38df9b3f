/*
 * Handler callback that auto-advances a banner's pager by one page per message, first refreshing
 * the pager's adapter when the banner flags its data as changed.
 */
package banner.ui;

import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopViewPager;

/**
 * Each message moves the pager to mCurrentPositon + 1, but only while isValid() is true; the message is always
 * reported as handled.
 */
public final class BannerHandler implements Handler.Callback {
    public final BaseBanner banner;

    public BannerHandler(BaseBanner banner) {
        this.banner = banner;
    }

    @Override
    public final boolean handleMessage(Message msg) {

        int currentItem = banner.mCurrentPositon;
        if (banner.isValid()) {
            // mIsDataChanged is not cleared here, so every tick refreshes the adapter until other
            // code resets the flag.
            if (this.banner.mIsDataChanged) {
                ViewPager vp = banner.mViewPager;
                // A LoopViewPager is refreshed through its adapter wrapper rather than its plain
                // adapter; other pagers are skipped when they have no adapter.
                if (vp instanceof LoopViewPager) {
                    ((LoopViewPager) vp).getPageAdapterWrapper().notifyDataSetChanged();
                } else if (vp.getAdapter() != null){
                    vp.getAdapter().notifyDataSetChanged();
                }
            }
            currentItem++;
            banner.mViewPager.setCurrentItem(currentItem);
        }
        return true;
    }
}
