// Stands in for XUI (xuexiangjys/XUI) SwitchButton: an on/off switch.
package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public SwitchButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
