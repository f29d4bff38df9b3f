// Stands in for XUI (xuexiangjys/XUI) vertical TabAdapter: what each tab of a VerticalTabLayout shows.
package com.xuexiang.xui.widget.tabbar.vertical;

public interface TabAdapter {
    int getCount();

    TabView.TabBadge getBadge(int position);

    TabView.TabIcon getIcon(int position);

    TabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
