/*
 * When the spreadsheet data changes, resets the preview to its first page and fills the label with
 * the first selected row only. The page text and total are then set from the checked count.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.window.ExcelDataChangeListener

/**
 * 处理Excel数据更新的回调
 */
class ExcelDataChangeHandler(val activity: LabelActivity) : ExcelDataChangeListener {

    override fun excelDataChange() {
        activity.mStates.excelCurrentIndex.set(0)
        val selectCount = activity.countChecked()
        val model = activity.mExcelDataModel
        // 选中的行数数据列表
        val rows = model.selectedRows
        var i = 0
        // The loop stops at the first selected row. If no row is selected, the label keeps its
        // content while the counts still update.
        for (row in rows) {
            if (row.selected) {
                val items = ArrayList<ExcelHeadItem>()
                val keys = model.columns
                val showHeads =
                    model.resultEvent.value ?: mutableListOf()
                // i walks through showHeads in step with the stored column keys, so each cell is
                // paired with the head at the same position.
                for (key in keys) {
                    val data = row.cells[key]
                    val item = showHeads[i]
                    items.add(ExcelHeadItem(item.key, data))
                    i += 1
                }
                // 通知ui刷新
                activity.mLabelView.fillExcelData(items, model.firstRowHeader)
                break
            }
        }
        activity.mStates.excelPageText
            .set(": 1/$selectCount")
        activity.mStates.excelTotalCount.set(selectCount)
    }
}
