/*
 * Callback that receives a tapped Excel row and its list position.
 */
package com.pelrinia.printer.label.window;

import app.excel.ExcelRow;

public interface ExcelDataClickListener {

    void excelDataClick(ExcelRow item, int position);

}
