// Stands in for XUI (xuexiangjys/XUI) VerticalTabLayout: a scrolling column of tabs from a
// TabAdapter, one selected at a time, reported to its listeners.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.xuexiang.xui.widget.tabbar.vertical.TabAdapter;
import com.xuexiang.xui.widget.tabbar.vertical.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs here show only a title, a badge and a background. This stub never calls the adapter's
 * getIcon and draws no selection indicator. The library's tabs also show the adapter's icons, and
 * an indicator bar marks the selected tab.
 */
public class VerticalTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabUnselected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        selected = -1;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            if (adapter.getBackground(i) != -1) tab.setBackgroundResource(adapter.getBackground(i));
            tab.setTitle(adapter.getTitle(i)).setBadge(adapter.getBadge(i));
            int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            container.addView(tab);
        }
        if (adapter.getCount() > 0) setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) container.getChildAt(position);
        if (position == selected) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab, position);
            return;
        }
        if (selected >= 0) {
            TabView old = (TabView) container.getChildAt(selected);
            old.setChecked(false);
            for (OnTabSelectedListener l : listeners) l.onTabUnselected(old, selected);
        }
        selected = position;
        tab.setChecked(true);
        for (OnTabSelectedListener l : listeners) l.onTabSelected(tab, position);
    }
}
