/*
 * The same element callbacks without a position, for one element alone.
 */
package com.pelrinia.printer.tattoo.view.widget;

public interface ElementListener {
    void onDegreesChange(float degrees);

    void onFlitChanged(boolean flipX);

    void onLayoutChange(float left, float top, float right, float bottom);

    void onRemoveClick();

    void onSelectedChange(boolean isSelect);
}
