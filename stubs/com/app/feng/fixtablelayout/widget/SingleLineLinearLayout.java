// Stands in for FixTableLayout (feng/FixTableLayout) SingleLineLinearLayout: one table row of cells.
package com.app.feng.fixtablelayout.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SingleLineLinearLayout extends LinearLayout {
    public SingleLineLinearLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
