// Stands in for XPopup 2.x (li-xiaojun/XPopup) HorizontalAttachPopupView: the placement fields that
// its positioning step (the tree's ui.overlay.DeferredUpdate, mode 0) reads and writes.
package com.lxj.xpopup.core;

import android.content.Context;

public class HorizontalAttachPopupView extends AttachPopupView {
    public int defaultOffsetX, defaultOffsetY;
    public float translationX, translationY;
    public boolean isShowLeft;

    public HorizontalAttachPopupView(Context context) { super(context); }

    public boolean isShowLeftToTarget() { return isShowLeft; }
}
