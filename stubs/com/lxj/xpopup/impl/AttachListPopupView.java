// Stands in for XPopup 2.x (li-xiaojun/XPopup) AttachListPopupView (the code only casts to it).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context) { super(context); }
}
