// Stands in for AndroidPicker (gzuliyujiang/AndroidPicker) WheelView: a wheel of items, on the
// platform's NumberPicker.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] labels = new String[Math.max(1, data.size())];
        // Labels are String.valueOf of each item here; the library's WheelView uses its
        // WheelFormatter, when one is set, for item text.
        for (int i = 0; i < data.size(); i++) labels[i] = String.valueOf(data.get(i));
        if (data.isEmpty()) labels[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
    }

    /** The stand-in keeps the platform look, whatever style is given. */
    public void setStyle(int style) {}

    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) setValue(index);
    }

    public int getCurrentPosition() { return getValue(); }

    public Object getCurrentItem() { return data.isEmpty() ? null : data.get(getValue()); }
}
