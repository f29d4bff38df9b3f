/*
 * Receives an integer value each time it changes.
 */
package com.pelrinia.printer.diy.view;

public interface OnValueChangeListener {
    void onValueChange(int value);
}
