// Stands in for XPopup 2.x (li-xiaojun/XPopup) LoadingPopupView: a centred spinner with a title,
// from the given layout (0: a built-in one, the library's spinner over its title).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.widget.LoadingView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    private final int bindLayoutId;
    private CharSequence title;
    private Style loadingStyle = Style.Spinner;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        if (bindLayoutId != 0) {
            addInnerContent();
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new LoadingView(context), new LinearLayout.LayoutParams(2 * pad, 2 * pad));
            TextView tv = new TextView(context);
            tv.setId(titleId());
            box.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)); // the card as wide as its words
            contentContainer.addView(box);
        }
    }

    @Override
    protected int getImplLayoutId() { return bindLayoutId; }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        loadingStyle = style;
        setup();
        return this;
    }

    /** The title's id: the app layout's tv_title, as in XPopup's own layout. */
    private int titleId() {
        int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        return id != 0 ? id : android.R.id.title;
    }

    private void setup() {
        View tv = findViewById(titleId());
        if (tv instanceof TextView) {
            ((TextView) tv).setText(title);
            tv.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        }
    }
}
