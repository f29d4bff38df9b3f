/*
 * Keeps one final SelectColumnFragment reference, assigned once by the constructor.
 */
package com.pelrinia.printer.label.ui;

public final class SelectColumnFragmentHolder {
    public final SelectColumnFragment fragment;

    public SelectColumnFragmentHolder(SelectColumnFragment fragment) {
        this.fragment = fragment;
    }
}
