// Stands in for XPopup 2.x (li-xiaojun/XPopup) PartShadowPopupView (the code only tests for it).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) { super(context); }
}
