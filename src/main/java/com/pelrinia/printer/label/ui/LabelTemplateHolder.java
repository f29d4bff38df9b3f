/*
 * Keeps one final LabelTemplateActivity reference, assigned once by the constructor.
 */
package com.pelrinia.printer.label.ui;

public final class LabelTemplateHolder {

    public final LabelTemplateActivity activity;

    public LabelTemplateHolder(LabelTemplateActivity activity) {
        this.activity = activity;
    }
}
