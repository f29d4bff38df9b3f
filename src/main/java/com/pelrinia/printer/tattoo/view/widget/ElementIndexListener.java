/*
 * Per-element callbacks keyed by position: rotation, horizontal flip, layout, removal and
 * selection changes.
 */
package com.pelrinia.printer.tattoo.view.widget;

public interface ElementIndexListener {
    void onDegreesChange(int pos, float degreesChanged);

    void onFlitXChanged(int pos, boolean flipX);

    void onLayoutChanged(int pos, float top, float rightTopY, float leftBottomX, float leftBottomY);

    void onRemove(int pos);

    void onSelectedChange(int pos);
}
