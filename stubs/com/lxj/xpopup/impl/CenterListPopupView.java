// Stands in for XPopup 2.x (li-xiaojun/XPopup) CenterListPopupView: a list popup; checkedPosition marks the chosen row.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class CenterListPopupView extends CenterPopupView {
    public int checkedPosition = -1;

    public CenterListPopupView(Context context) { super(context); }
}
