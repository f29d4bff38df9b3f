/*
 * Keeps one final ImportExcelFragment reference, assigned once by the constructor.
 */
package com.pelrinia.printer.label.ui;

public final class ImportExcelFragmentHolder {

    public final ImportExcelFragment fragment;

    public ImportExcelFragmentHolder(ImportExcelFragment fragment) {
        this.fragment = fragment;
    }
}
