/*
 * Page listener for a LoopViewPager that translates raw pager positions into real data positions
 * before relaying them. It keeps two pieces of state between calls. previousOffset lets a
 * scroll-based snap happen only after a resting callback. lastPosition filters out selections that
 * map to an already reported real page. Each callback is passed on to the pager's own
 * mOnPageChangeListeners list.
 */
package scroll;

import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopPagerAdapterWrapper;
import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopViewPager;

/**
 * Jumps off the edge pages of a LoopViewPager and forwards callbacks to mOnPageChangeListeners,
 * using positions mapped by toRealPosition.
 */
public final class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoopViewPager viewPager;
    public float previousOffset;
    public float lastPosition;

    /**
     * Starting previousOffset at -1 means the first scroll callback cannot snap, since a snap
     * needs the previous offset to be 0 as well.
     */
    public LoopPageChangeListener (LoopViewPager viewPager){
        this.viewPager = viewPager;
        this.previousOffset = -1;
        this.lastPosition = -1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LoopViewPager viewPager = this.viewPager;
        // The edge jump is skipped when mAdapter is null, but the listeners are still notified.
        if (viewPager.mAdapter != null) {
            int currentItem = viewPager.getCurrentItem();
            int realItem = viewPager.mAdapter.toRealPosition(currentItem);
            // 滚动停止且停在首尾的假页时，跳到对应的真实位置
            // 这里设置不带动画的滚动
            if (state == 0 && (currentItem == 0 || currentItem == viewPager.mAdapter.getCount() - 1)) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE. The snap runs before listeners hear of
                // the idle state, so they see it with the pager already moved to the real item.
                viewPager.setCurrentItem(realItem, false);
            }
        }
        // 最后向外部监听执行该回调
        if (viewPager.mOnPageChangeListeners != null) {
            // Listeners are read by index on each pass, and null entries are skipped.
            for (int i = 0; i < viewPager.mOnPageChangeListeners.size(); i++) {
                ViewPager.OnPageChangeListener onPageChangeListener = (ViewPager.OnPageChangeListener) viewPager.mOnPageChangeListeners.get(i);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 只在真实位置变化时通知外部监听
        LoopViewPager viewPager = this.viewPager;
        // Needs a non-null mAdapter, unlike the other two callbacks. The first call notifies for any
        // mapped position other than -1.
        int realPosition = viewPager.mAdapter.toRealPosition(position);
        // lastPosition is a float, so the int realPosition is widened for this compare and the
        // store. E.g. when a snap moves the pager from an edge page to the real page with the same
        // data, that second selection maps to the same value and is not forwarded.
        if (lastPosition != realPosition) {
            lastPosition = realPosition;
            if (viewPager.mOnPageChangeListeners != null) {
                for (int i = 0; i < viewPager.mOnPageChangeListeners.size(); i++) {
                    ViewPager.OnPageChangeListener onPageChangeListener = (ViewPager.OnPageChangeListener) viewPager.mOnPageChangeListeners.get(i);
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageSelected(realPosition);
                    }
                }
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LoopViewPager viewPager = this.viewPager;
        if (viewPager.mAdapter != null) {
            int realPosition = viewPager.mAdapter.toRealPosition(position);
            // 连续两次偏移为0且位于首尾假页时，跳到真实位置
            if (positionOffset == 0 && previousOffset == 0 && (position == 0 || position == viewPager.mAdapter.getCount() - 1)) {
                viewPager.setCurrentItem(realPosition, false);
            }
            // 重新复制 remap处理的最真实数据
            position = realPosition;
        }

        // Recorded after the snap check, so the check above compares against the offset from the
        // previous call.
        previousOffset = positionOffset;

        // Last index of the real pages, e.g. 4 for 5 pages; -1 when mAdapter is null, which no position
        // matches.
        int count = viewPager.mAdapter != null ? viewPager.mAdapter.getRealCount() - 1 : -1;
        if (viewPager.mOnPageChangeListeners != null) {
            for (int i = 0; i < viewPager.mOnPageChangeListeners.size(); i++) {
                ViewPager.OnPageChangeListener onPageChangeListener = (ViewPager.OnPageChangeListener) viewPager.mOnPageChangeListeners.get(i);
                if (onPageChangeListener != null) {
                    // Only the last real index is rewritten. E.g. with 5 real pages and position
                    // 4, offset 0.7 reaches listeners as (0, 0, 0) and offset 0.3 as (4, 0, 0);
                    // any other position passes through unchanged.
                    if (position != count) {
                        // 执行真实指令position的回调
                        onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    } else if (positionOffset > .5) {
                        // 否则 向外部回调设置为假数据(起始和尾部数据)
                        onPageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        onPageChangeListener.onPageScrolled(position, 0, 0);
                    }
                }
            }
        }
    }
}
