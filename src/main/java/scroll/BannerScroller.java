/*
 * Scroller whose scroll time is fixed by its public duration field instead of by each caller.
 */
package scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class BannerScroller extends Scroller {

    /**
     * Starts at 0 until a caller sets it.
     */
    public int duration;

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // 忽略传入的时长，始终使用 duration 字段
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
