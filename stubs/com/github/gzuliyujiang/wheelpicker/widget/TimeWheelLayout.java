// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) TimeWheelLayout: the hour mode its
// hour formatter reads.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class TimeWheelLayout extends LinearLayout {
    private boolean hour12Mode;

    public TimeWheelLayout(Context context) { super(context); }

    public void setTimeMode(int timeMode) { hour12Mode = timeMode == 2 || timeMode == 3; }

    public boolean isHour12Mode() { return hour12Mode; }
}
