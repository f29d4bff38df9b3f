/*
 * Mutable settings for a popup: flags, animation, size limits, offsets and an anchor view or touch
 * point, all held in public fields. The Boolean flags start as null until set. getLocationRect
 * turns the anchor view into a rectangle in window coordinates.
 */
package ui.overlay;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public final class PopupConfig {
    public Boolean alignCenter, hasStatusBar, autoDismiss, moveUp, hasNavBar;

    public PopupAnimation popupAnimation;
    public int popupWidth, popupHeight;

    public View targetView;
    public PointF touchPoint;

    public int offsetY, offsetX;
    public int windowWidth, windowHeight, maxWidth, maxHeight;
    public boolean isHorizontal, isRtl;
    public int gravity;
    public int displayMode, animationDuration;

    public final Rect getLocationRect() {

        int[] locations = new int[2];

        targetView.getLocationInWindow(locations);//获取目标视图在窗口内的坐标

        // The measured size is used, so the rect is only meaningful after targetView has been
        // measured; before that it is empty. A null targetView throws.
        return new Rect(locations[0], locations[1], locations[0] + targetView.getMeasuredWidth(), locations[1] + targetView.getMeasuredHeight());
    }

}
