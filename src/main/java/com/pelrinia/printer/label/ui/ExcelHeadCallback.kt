/*
 * Lays the selected Excel columns onto the label as text elements stacked from top to bottom, and
 * switches the screen states into Excel preview mode. The first selected column either reuses the
 * label view's selected text element or adds a new labeled text at y 0. Reuse moves that element
 * to the top of the view stack and rewrites its text and width. Each later column is added below
 * it. The variables height, row, top and isExits carry spacing: the first two selected columns set
 * them and the later ones read them.
 */
package com.pelrinia.printer.label.ui

import android.view.View
import android.widget.TextView
import app.callback.UnaryFunction
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.TextContentView2
import app.room.dao.StringUtils

class ExcelHeadCallback(private val labelActivity: LabelActivity) : UnaryFunction<MutableList<ExcelHeadItem>> {
    override fun invoke(data: MutableList<ExcelHeadItem>) {
        val states = labelActivity.mStates
        // The indicator starts at row 1 of the checked row count.
        states.pageIndicatorText.set(": 1/${labelActivity.countChecked()}")
        states.isPageVisible.set(true)
        // The label is now bound to Excel rows: the print preview offers their range.
        states.isExcelPreview.set(true)
        states.isPrevEnabled.set(false)
        val excelFilePath = labelActivity.mExcelDataModel.filePath
        states.excelFilePath.set(excelFilePath)
        val labelView = labelActivity.mLabelView
        labelView.removeExcelElements()
        val checkedCount = labelActivity.countChecked()
        states.excelRowCount.set(checkedCount)
        // select counts the selected columns seen so far; 0 sends a column to the first-column
        // branch, anything higher to the stacking branch.
        var select = 0
        var id = 0
        // height is the first column's height: the line height of a new element, or the measured
        // height of a reused one.
        var height = 0
        // the later columns' line height and the reused element's top
        var row = 0
        var top = 0
        // isExits is true only when the first column reused an element whose measured height is
        // non-zero; only then do later columns start from its top.
        var isExits = false
        data.forEach {
            val key = it.key
            val value = it.value
            val isSelect = it.isSelect
            if (isSelect) {
                if (select == 0) {
                    val selectedAttribute = LabelViewGroup.sSelectedAttribute
                    if (selectedAttribute == null) {
                        it.viewId = labelActivity.addLabeledText(key, 0, value, labelActivity.mExcelDataModel.firstRowHeader)
                        val textView = labelView.getElementView(it.viewId) as TextView
                        height = textView.lineHeight
                    } else {
                        id = selectedAttribute.viewId
                        val element = labelView.getElementView(id)
                        // Reuse happens only when the selected element exists and its viewType is
                        // 0; otherwise a new element is added, the same as when nothing is
                        // selected.
                        if (element != null && selectedAttribute.viewType == 0) {
                            val elementView = labelView.getElementView(id)
                            // Removing and re-adding puts the view last among the children, so it
                            // is drawn on top; the attribute likewise moves to the end of
                            // sAttributes.
                            labelView.removeView(elementView)
                            labelView.addView(elementView)
                            val sAttributes = LabelViewGroup.sAttributes
                            sAttributes?.remove(selectedAttribute)
                            sAttributes?.add(selectedAttribute)
                            isExits = true
                            val isHorizontal = states.isHorizontal.get() ?: false
                            val labelWidth = states.labelWidth.get() ?: 40
                            val labelHeight = states.labelHeight.get() ?: 40
                            // The width is 8 times the label side the text runs along; e.g.
                            // horizontal with labelWidth 40 gives 320.
                            val width = when {
                                isHorizontal -> labelWidth * 8
                                else -> labelHeight * 8
                            }
                            // With a header row the text reads "key: value"; otherwise it is just
                            // the value.
                            val text = if (labelActivity.mExcelDataModel.firstRowHeader) {
                                StringUtils.concat(key, ": ", value)
                            } else {
                                value
                            }
                            selectedAttribute.text = text
                            selectedAttribute.width = width
                            selectedAttribute.isExcel = true
                            selectedAttribute.excelKey = it.key
                            it.viewId = selectedAttribute.viewId
                            TextContentView2.applyAttribute(selectedAttribute)
                            // measured again with its new text and width (it may wrap to more lines)
                            elementView!!.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
                            height = elementView.measuredHeight
                            // top holds the reused element's y position, which later columns use
                            // only while isExits stays true.
                            top = selectedAttribute.yPosition.toInt()
                            // not measured yet: fall back to the line height without offset
                            if (height == 0) {
                                height = (elementView as TextView).lineHeight
                                isExits = false
                            }
                        } else {
                            it.viewId = labelActivity.addLabeledText(key, 0, value, labelActivity.mExcelDataModel.firstRowHeader)
                            val textView = labelView.getElementView(it.viewId) as TextView
                            height = textView.lineHeight
                        }
                    }
                } else {
                    val firstRowHeader = labelActivity.mExcelDataModel.firstRowHeader
                    // The later columns follow the first one's bottom (a reused element keeps its
                    // place), one line apart; e.g. first line height 30, third column: 60.
                    val y = (if (isExits) top else 0) + height + row * (select - 1)
                    it.viewId = labelActivity.addLabeledText(key, y, value, firstRowHeader)
                    // row takes the line height of the second selected column and stays fixed for
                    // every later column.
                    if (select == 1) row = (labelView.getElementView(it.viewId) as TextView).lineHeight
                }
                select++
            }
        }
        // This is the number of selected columns, counting a reused element.
        states.selectedExcelCount.set(select)
    }

}
