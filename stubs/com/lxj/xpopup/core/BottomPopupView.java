// Stands in for XPopup 2.x (li-xiaojun/XPopup) BottomPopupView: its layout along the window's bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        contentContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        addInnerContent();
    }

    @Override
    protected int getGravity() { return Gravity.BOTTOM; }
}
