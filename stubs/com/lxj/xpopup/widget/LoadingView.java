// Stands in for XPopup 2.x (li-xiaojun/XPopup) LoadingView: a spinning indicator.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) { super(context, attrs); }
}
