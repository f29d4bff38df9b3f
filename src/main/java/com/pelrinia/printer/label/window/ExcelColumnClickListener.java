/*
 * Callback for a tapped Excel header column, with the column tag ids and the list position.
 */
package com.pelrinia.printer.label.window;

import com.pelrinia.printer.label.bean.ExcelHeadItem;

import java.util.List;

public interface ExcelColumnClickListener {

    void excelColumnClick(ExcelHeadItem item, List<Integer> columnTagIds, int position);

}
