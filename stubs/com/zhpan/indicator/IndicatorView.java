// Stands in for viewpagerindicator (zhpan/viewpagerindicator) IndicatorView: the code only holds it
// as a binding field.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public IndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }
}
