/*
 * Callback interface with two no-argument methods: go on to the next step, or cancel.
 */
package com.pelrinia.printer.preview.view.widget;

// 预览页操作回调
public interface PrintNavigationListener {
    void onPrintNext();

    void onPrintCancel();
}
