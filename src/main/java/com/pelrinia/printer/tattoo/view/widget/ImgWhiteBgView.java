/*
 * Plain View with only a context constructor and no drawing.
 */
package com.pelrinia.printer.tattoo.view.widget;

import android.content.Context;
import android.view.View;

public final class ImgWhiteBgView extends View {
    public ImgWhiteBgView(Context context) {
        super(context);
    }
}
