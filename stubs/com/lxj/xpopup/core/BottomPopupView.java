// Stands in for XPopup 2.x (li-xiaojun/XPopup) BottomPopupView: its layout along the window's bottom, on a card
// rounded at the top.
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

    @Override
    protected float[] cardRadii(float r) { return new float[]{r, r, r, r, 0, 0, 0, 0}; }
}
