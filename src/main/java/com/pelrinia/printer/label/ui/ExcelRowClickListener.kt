/*
 * Applies a clicked spreadsheet row to the label. It records the row index, pairs each selected
 * column's cell with that column's key and view id, updates the row counter text and fills the
 * label view with the built items.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.window.ExcelDataClickListener
import app.excel.ExcelRow

class ExcelRowClickListener(val activity: LabelActivity) :
    ExcelDataClickListener {
    override fun excelDataClick(item: ExcelRow, position: Int) {
        val states = activity.mStates
        states.selectedRowIndex.set(position)
        val selectedData = arrayListOf<ExcelHeadItem>()
        val excelDataModel = activity.mExcelDataModel
        val selectedColumns = excelDataModel.columns
        val columns = excelDataModel.resultEvent.value ?: mutableListOf()
        // One item per selected column, in selection order
        selectedColumns.forEachIndexed { index, column ->
            val textElement = item.cells[column.toInt()]
            // The selected columns and the result list are matched by position, so the result list
            // needs at least as many entries as there are selected columns. It falls back to an
            // empty list when resultEvent holds no value.
            val currentColumn = columns[index]
            selectedData.add(
                ExcelHeadItem(
                    currentColumn.key,
                    textElement,
                    false,
                    currentColumn.viewId
                )
            )
        }

        // The counter is one-based: position 0 with a count of 5 gives ": 1/5".
        val rowNum = ": " + (position + 1) + "/" + LabelActivity.countChecked(activity)
        states.rowCountText.set(rowNum)

        val boolean = excelDataModel.firstRowHeader
        activity.mLabelView.fillExcelData(selectedData, boolean)


    }
}
