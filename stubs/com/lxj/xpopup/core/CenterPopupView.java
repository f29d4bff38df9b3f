// Stands in for XPopup 2.x (li-xiaojun/XPopup) CenterPopupView: its layout in the window's centre.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        addInnerContent();
    }
}
