/*
 * Callback carrying one flag that tells whether some data changed.
 */
package com.pelrinia.printer.diy.ui;

public interface DataChangeListener {
    void onDataChange(boolean changed);
}
