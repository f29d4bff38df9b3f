// Stands in for XUI (xuexiangjys/XUI) vertical TabView: one tab's title, coloured by selection,
// with an optional dot badge.
package com.xuexiang.xui.widget.tabbar.vertical;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub shows a badge only as a plain coloured dot, 16 pixels wide, drawn to the right of the
 * title, and its TabIcon holds nothing. The library's badge is a separate badge view that can
 * carry a number or text, and its tabs can show icons.
 */
public class TabView extends TextView {
    private TabTitle title;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public TabView setTitle(TabTitle title) {
        this.title = title;
        setText(title.content);
        setTextSize(title.textSize);
        refresh();
        return this;
    }

    public TabView setBadge(TabBadge badge) {
        GradientDrawable dot = null;
        if (badge != null) {
            dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(badge.backgroundColor);
            dot.setSize(badge.size, badge.size);
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        return this;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        if (title != null) setTextColor(isSelected() ? title.colorSelected : title.colorNormal);
    }

    public static class TabIcon {
    }

    public static class TabBadge {
        final int backgroundColor, size;

        TabBadge(Builder builder) {
            backgroundColor = builder.backgroundColor;
            size = builder.size;
        }

        public static class Builder {
            int backgroundColor, size = 16;

            public Builder setBackgroundColor(int color) {
                backgroundColor = color;
                return this;
            }

            public TabBadge build() { return new TabBadge(this); }
        }
    }

    public static class TabTitle {
        final String content;
        final int colorSelected, colorNormal, textSize;

        TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSize = builder.textSize;
        }

        public static class Builder {
            String content = "";
            int colorSelected, colorNormal, textSize = 14;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                textSize = sizeSp;
                return this;
            }

            public TabTitle build() { return new TabTitle(this); }
        }
    }
}
