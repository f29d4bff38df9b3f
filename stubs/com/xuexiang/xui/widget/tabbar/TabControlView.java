// Stands in for XUI (xuexiangjys/XUI) TabControlView: a row of segment buttons, one selected, that
// reports the chosen title and value. As the library draws it: the chosen segment filled with the accent colour
// and white words, the others outlined in it with words in it.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabControlView extends LinearLayout {
    public interface OnTabSelectionChangedListener {
        void newSelection(String title, String value);
    }

    private String[] items = new String[0], values = new String[0];
    private int selection;
    private OnTabSelectionChangedListener listener;

    public TabControlView(Context context, AttributeSet attrs) { super(context, attrs); }

    public TabControlView setItems(String[] items, String[] values) {
        this.items = items;
        this.values = values;
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(items[i]);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            int index = i;
            tab.setOnClickListener(v -> select(index, true));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1)); // each at least as wide as its word
        }
        select(selection, false);
        return this;
    }

    public TabControlView setDefaultSelection(int defaultSelection) {
        select(defaultSelection, false);
        return this;
    }

    public TabControlView setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        this.listener = listener;
        return this;
    }

    private void select(int index, boolean notify) {
        selection = index;
        TypedValue accent = new TypedValue();
        int color = getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : Color.BLUE;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(i == index ? color : Color.WHITE);
            bg.setStroke((int) getResources().getDisplayMetrics().density, color);
            tab.setBackground(bg);
            tab.setTextColor(i == index ? Color.WHITE : color);
        }
        if (notify && listener != null && index < items.length) listener.newSelection(items[index], values[index]);
    }
}
