/*
 * Renders one label for printing. The task asks the label view for a template built from an empty
 * row, then sets its width, height and paper type. It lays the elements out for the print width
 * and height, and draws a bitmap that is saved as a PNG and added to the activity's bitmaps. After
 * renderLabel returns, the task passes its index and target count to printAllBitmaps.
 */
package com.pelrinia.printer.label.ui

import android.graphics.Bitmap
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.util.DrawPrintBitmapUtil
import app.excel.ExcelRow
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

internal fun renderLabel(activity: LabelPrintPreviewActivity, template: PrintTemplateBean, width: Int, height: Int, paperType: Int,
                         printWidth: Ref.IntRef, printHeight: Ref.IntRef, isHorizontal: Boolean, file: File) {
    template.width = width
    template.height = height
    template.paperType = paperType
    // The print width and height are read from the IntRefs when this line runs, so changes made
    // earlier through the same refs count here.
    val size = activity.mLabelView.adjustElementPositions(template, printWidth.element.toFloat(), printHeight.element.toFloat(), isHorizontal)
    DrawPrintBitmapUtil.createPrintBitmap(activity, size, template, isHorizontal) { bitmap ->
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.bitmaps.add(bitmap)
    }
}

class LabelPrintTask(
    val height: Int, val activity: LabelPrintPreviewActivity, val printWidth: Ref.IntRef, val printHeight: Ref.IntRef,
    val isHorizontal: Boolean, val outputFile: File, val width: Int, val paperType: Int, val labelName: Ref.ObjectRef<String>,
    val currentIndex: Int, val targetCount: Int
) : () -> Unit {
    override fun invoke() {
        val template = activity.mLabelView.buildPrintTemplate(ExcelRow(ArrayList(), false), ArrayList(), false)
        renderLabel(activity, template, width, height, paperType, printWidth, printHeight, isHorizontal, outputFile)
        activity.printAllBitmaps(currentIndex, targetCount, isHorizontal)
    }
}
