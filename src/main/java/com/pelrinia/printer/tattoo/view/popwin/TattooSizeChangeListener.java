/*
 * Reports a new size in pixels as width and height.
 */
package com.pelrinia.printer.tattoo.view.popwin;

public interface TattooSizeChangeListener {
    void changeSize(int pixelWidth, int pixelHeight);
}
