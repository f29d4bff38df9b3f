/*
 * Receives the codes that the fling and scroll tasks post and acts on the wheel on this handler's
 * thread: it redraws for invalidate and starts a fling-type smooth scroll for the smooth-scroll
 * code.
 */
package app.picker;

import android.os.Handler;
import android.os.Message;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class WheelViewHandler extends Handler {

    public final WheelView wheelView;

    public WheelViewHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == WHAT_INVALIDATE_LOOP_VIEW) {
            wheelView.invalidate();
        } else if (msg.what == WHAT_SMOOTH_SCROLL) {
            wheelView.smoothScroll(WheelView.ACTION.FLING);
        } else if (msg.what == WHAT_ITEM_SELECTED) {
            wheelView.getClass();
        }
    }

    /**
     * ScrollTask posts the literal 1000, so this value must stay in step with it.
     */
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;

    public static final int WHAT_SMOOTH_SCROLL = 2000;

    public static final int WHAT_ITEM_SELECTED = 3000;
}
