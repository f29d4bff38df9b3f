// Stands in for XPopup 2.x (li-xiaojun/XPopup) BottomListPopupView: a list popup; checkedPosition marks the chosen row.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    public int checkedPosition = -1;

    public BottomListPopupView(Context context) { super(context); }
}
