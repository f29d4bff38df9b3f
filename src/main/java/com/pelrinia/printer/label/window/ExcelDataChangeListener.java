/*
 * Callback with no arguments, signalling that Excel data has changed.
 */
package com.pelrinia.printer.label.window;

public interface ExcelDataChangeListener {

    void excelDataChange();

}
