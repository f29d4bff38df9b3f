// Stands in for XUI (xuexiangjys/XUI) BadgeView: a badge that can be dragged off and then reset.
package com.xuexiang.xui.widget.textview.badge;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public class BadgeView extends View {
    protected final PointF mDragCenter = new PointF(-1000, -1000);

    public BadgeView(Context context) { super(context); }

    /** Puts the dragged badge back after its drag animation. */
    public void reset() {
        mDragCenter.set(-1000f, -1000f);
        getParent().requestDisallowInterceptTouchEvent(false);
        invalidate();
    }
}
