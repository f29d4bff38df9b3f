/*
 * Shows one spreadsheet row in the print preview when the user picks it. It records the position
 * and pairs each chosen column's cell with the header at the same index. It then updates the
 * position/total indicator and writes each value into the label text views marked as
 * spreadsheet-bound. The header list from resultEvent must be index-aligned with columns and at
 * least as long.
 */
package com.pelrinia.printer.label.ui

import android.widget.TextView
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.window.ExcelDataClickListener
import app.excel.ExcelRow

class ExcelDataClickHandler(
    private val activity: LabelPrintPreviewActivity
) : ExcelDataClickListener {

    override fun excelDataClick(item: ExcelRow, position: Int) {
        activity.mStates.previewPosition.set(position)

        val columns = activity.mExcelDataModel.columns

        val headers =
            activity.mExcelDataModel.resultEvent.value
                ?: arrayListOf()

        val selectedHeaders = mutableListOf<ExcelHeadItem>()

        columns.forEachIndexed { index, columnIndex ->

            val value = item.cells[columnIndex]

            val header = headers[index]

            selectedHeaders.add(
                ExcelHeadItem(
                    header.key,
                    value,
                    false,
                    header.viewId
                )
            )
        }

        val selectedCount =
            activity.countSelectedRows()

        // The position is zero-based, so picking the third of five selected rows shows ": 3/5".
        activity.mStates.previewIndexText.set(
            ": ${position + 1}/$selectedCount"
        )

        val labelViewGroup = activity.mLabelView

        val isFirstRow =
            activity.mExcelDataModel.firstRowHeader

        LabelViewGroup.sAttributes.forEach { attribute ->

            if (!attribute.isExcel) return@forEach

            val view =
                labelViewGroup.findChildById(attribute.viewId) as TextView?
                    ?: return@forEach

            selectedHeaders.forEach { header ->

                val key = header.key

                // A view takes a value only when both its spreadsheet key and its view id match.
                // When the first row holds headers the key is shown before the value, for example
                // "Price: 4", and otherwise only the value is shown.
                if (attribute.excelKey == key &&
                    attribute.viewId == header.viewId
                ) {

                    view.text =
                        if (isFirstRow)
                            "$key: ${header.value}"
                        else
                            header.value
                }
            }
        }
    }
}
