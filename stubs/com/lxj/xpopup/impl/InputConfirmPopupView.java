// Stands in for XPopup 2.x (li-xiaojun/XPopup) InputConfirmPopupView: a centred text field.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;

public class InputConfirmPopupView extends CenterPopupView {
    public EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
        et_input = new EditText(context);
        contentContainer.addView(et_input);
    }
}
