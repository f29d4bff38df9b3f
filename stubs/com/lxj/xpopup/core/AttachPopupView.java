// Stands in for XPopup 2.x (li-xiaojun/XPopup) AttachPopupView: its layout placed under the view
// it is attached to (PopupConfig.targetView), or above it where there is no room below, its right edge on the
// view's where there is no room to the right (as the library does); at the window's top without one.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Gravity;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
        addInnerContent();
    }

    @Override
    protected int getGravity() { return Gravity.TOP | Gravity.START; }

    @Override
    protected void onShow() {
        if (popupInfo == null || popupInfo.targetView == null) return;
        Rect rect = popupInfo.getLocationRect();
        View content = getPopupContentView();
        content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        DisplayMetrics screen = getResources().getDisplayMetrics();
        boolean left = rect.left + content.getMeasuredWidth() > screen.widthPixels, up = rect.bottom + content.getMeasuredHeight() > screen.heightPixels;
        content.setTranslationX((left ? rect.right - content.getMeasuredWidth() : rect.left) + popupInfo.offsetX);
        content.setTranslationY((up ? rect.top - content.getMeasuredHeight() : rect.bottom) + popupInfo.offsetY);
    }
}
