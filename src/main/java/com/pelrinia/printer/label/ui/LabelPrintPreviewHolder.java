/*
 * Keeps one final LabelPrintPreviewActivity reference, named vm, assigned by the constructor.
 */
package com.pelrinia.printer.label.ui;

public final class LabelPrintPreviewHolder {

    public final LabelPrintPreviewActivity vm;

    public LabelPrintPreviewHolder(LabelPrintPreviewActivity activity) {
        this.vm = activity;
    }
}
