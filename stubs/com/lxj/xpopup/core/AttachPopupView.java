// Stands in for XPopup 2.x (li-xiaojun/XPopup) AttachPopupView: its layout placed under the view
// it is attached to (PopupConfig.targetView), or at the window's top without one.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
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
        getPopupContentView().setTranslationX(rect.left + popupInfo.offsetX);
        getPopupContentView().setTranslationY(rect.bottom + popupInfo.offsetY);
    }
}
