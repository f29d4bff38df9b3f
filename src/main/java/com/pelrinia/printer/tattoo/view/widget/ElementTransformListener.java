/*
 * Callbacks for element moves, selection and size changes.
 */
package com.pelrinia.printer.tattoo.view.widget;

import android.graphics.RectF;

public interface ElementTransformListener {
    void onMove(boolean enabled, RectF rect);

    void onSelected();

    void onSizeChanged(int x, int y);
}
