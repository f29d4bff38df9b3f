// Stands in for XUI (xuexiangjys/XUI) LinkageWebView: a web view whose scroll measures are open to
// its linkage handler.
package com.xuexiang.xui.widget.layout.linkage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LinkageWebView extends WebView {
    public LinkageWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getScrollRange() { return computeVerticalScrollRange() - computeVerticalScrollExtent(); }

    @Override
    public int computeVerticalScrollRange() { return super.computeVerticalScrollRange(); }

    @Override
    public int computeVerticalScrollOffset() { return super.computeVerticalScrollOffset(); }

    @Override
    public int computeVerticalScrollExtent() { return super.computeVerticalScrollExtent(); }
}
