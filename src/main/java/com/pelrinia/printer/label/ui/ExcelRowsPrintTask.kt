/*
 * Renders one label per Excel row, then calls printAllBitmaps. Each row becomes a template built
 * from the row and the head items and is rendered to a file in outputFile's folder, prefixed with
 * the row index. For example, row 2 of label.png goes to 2_label.png.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.bean.ExcelHeadItem
import app.excel.ExcelRow
import java.io.File
import kotlin.jvm.internal.Ref

class ExcelRowsPrintTask(
    val copies: List<ExcelRow>, val height: Int, val activity: LabelPrintPreviewActivity, val labelList: List<ExcelHeadItem>,
    val dynamicFields: Boolean, val printWidth: Ref.IntRef, val printHeight: Ref.IntRef, val isHorizontal: Boolean,
    val currentIndex: Int, val targetCount: Int, val outputFile: File, val width: Int, val paperType: Int,
    val labelName: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        copies.forEachIndexed { index, row ->
            val template = activity.mLabelView.buildPrintTemplate(row, labelList, dynamicFields)
            renderLabel(activity, template, width, height, paperType, printWidth, printHeight, isHorizontal,
                File(outputFile.parentFile, "${index}_" + outputFile.name))
        }
        activity.printAllBitmaps(currentIndex, targetCount, isHorizontal)
    }
}
