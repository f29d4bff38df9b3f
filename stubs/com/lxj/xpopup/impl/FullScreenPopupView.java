// Stands in for XPopup 2.x (li-xiaojun/XPopup) FullScreenPopupView: its layout fills the window, on a card with
// square corners.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class FullScreenPopupView extends CenterPopupView {
    public FullScreenPopupView(Context context) {
        super(context);
        contentContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        contentContainer.getLayoutParams().height = LayoutParams.MATCH_PARENT;
    }

    @Override
    protected float[] cardRadii(float r) { return new float[8]; }
}
