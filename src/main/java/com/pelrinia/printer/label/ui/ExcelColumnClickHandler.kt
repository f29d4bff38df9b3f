/*
 * Rebuilds the label's spreadsheet text elements after the user confirms a column selection. Old
 * elements are removed, and each selected head becomes a text element stacked below the previous
 * one. The chosen column keys and count are then stored for later data fills.
 */
package com.pelrinia.printer.label.ui

import android.view.View
import android.widget.TextView
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.window.ExcelColumnClickListener

/**
 * 处理列选择确认的回调
 */
class ExcelColumnClickHandler(val activity: LabelActivity) : ExcelColumnClickListener {

    override fun excelColumnClick(item: ExcelHeadItem, keyList: List<Int>, selectedCount: Int) {
        val model = activity.mExcelDataModel
        val showHeads = model.resultEvent.value
        // 清空旧的数据元素
        activity.mLabelView.removeExcelElements()
        if (showHeads != null) {
            // 行索引（用于计算动态生成的文本行之间的距离）
            var index = 0;
            // 行高
            var height = 0;
            for (head in showHeads) {
                if (head.isSelect) {
                    val k = head.key
                    val v = head.value
                    // 将文本添加到画布上，并返回 View 的 id
                    val viewId = activity.addLabeledText(k, height * index, v,
                        model.firstRowHeader
                    )
                    // The id is kept on the head so later data fills can find this element.
                    head.viewId = viewId
                    // Only the first element is measured, and the rows are spaced by its line
                    // height. For example, a line height of 40 gives offsets 0, 40 and 80. The
                    // first element gets 0 because height is still 0 when it is added.
                    if (index == 0) {
                        val view: View? = activity.mLabelView.getElementView(viewId)
                        if (null != view) {
                            // 取得单行文本的行高，用于计算动态生成的文本行之间的距离
                            height = (view as TextView).lineHeight
                        }
                    }
                    index += 1
                }
            }
        }
        // 保存当前选定的列号
        model.columns = keyList
        activity.mStates.selectedExcelCount.set(selectedCount)
        activity.mLabelView.clearSelection(null)
    }
}
