/*
 * Notified when a view is closed.
 */
package com.pelrinia.printer.diy.view;

public interface OnCloseListener {
    void onClose();
}
