// Stands in for XUI (xuexiangjys/XUI) LinkageScrollView: a scroll view whose scroll measures are
// open to its linkage handler.
package com.xuexiang.xui.widget.layout.linkage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LinkageScrollView extends ScrollView {
    public LinkageScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public int computeVerticalScrollRange() { return super.computeVerticalScrollRange(); }

    @Override
    public int computeVerticalScrollOffset() { return super.computeVerticalScrollOffset(); }

    @Override
    public int computeVerticalScrollExtent() { return super.computeVerticalScrollExtent(); }
}
