// Stands in for XPopup 2.x (li-xiaojun/XPopup) HorizontalAttachPopupView: its layout beside the
// target view, on the side with more room, placed by the tree's ui.overlay.DeferredUpdate.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.util.XPopupUtils;

import ui.overlay.DeferredUpdate;

public class HorizontalAttachPopupView extends AttachPopupView {
    public int defaultOffsetX, defaultOffsetY;
    public float translationX, translationY;
    public boolean isShowLeft;

    public HorizontalAttachPopupView(Context context) { super(context); }

    public boolean isShowLeftToTarget() { return isShowLeft; }

    @Override
    protected void onShow() {
        if (popupInfo == null || popupInfo.targetView == null) return;
        Rect rect = popupInfo.getLocationRect();
        View content = getPopupContentView();
        isShowLeft = rect.centerX() > XPopupUtils.getAppWidth(getContext()) / 2;
        content.post(new DeferredUpdate(this, popupInfo.isRtl, rect, content.getMeasuredWidth(), content.getMeasuredHeight()));
    }
}
