/*
 * Starts label printing from the preview screen, or only shows a warning when the copy count is
 * too high. For a print, it reads specIndex and pageIndex, shows a loading tip, and then either
 * passes the existing bitmaps to printAllBitmaps or builds a print task from the label's mStates.
 * Excel previews get an ExcelRowsPrintTask over the selected rows in the chosen range, and other
 * labels get a LabelPrintTask. Either task is passed to PrinterUtils.ioThread.
 */
package com.pelrinia.printer.label.ui

import android.os.Environment
import android.widget.Toast
import androidx.core.util.Consumer
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterUtils
import app.excel.ExcelRow
import java.io.File
import kotlin.jvm.internal.Ref

class ExecutePrintConsumer(
    private val activity: LabelPrintPreviewActivity
) : Consumer<Boolean> {
    /**
     * true only warns about too many copies; false starts the print.
     */
    override fun accept(tooManyCopies: Boolean) {
        if (tooManyCopies) {
            val content = activity.getString(R.string.preview_to_much_copies)
            // The warning is shown only when the string resource is non-empty, and it reuses the
            // shared CommonUtils text view and toast.
            if (!content.isEmpty()) {
                CommonUtils.textView.text = content
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        } else {
            activity.mStates.pendingReconnect.set(false)
            // specIndex and pageIndex are read once here, so the tasks get the values as they were
            // when printing started.
            val currentIndex = activity.specIndex
            val targetCount = activity.pageIndex

            CommonUtils.logDebug("LabelPrintPreviewActivity", "executePrint show loading")
            val content = activity.getString(R.string.start_execute_print)
            PopupUtils.showLoadingTip(activity, content)

            val isHorizontal = activity.mStates.horizontal.get() ?: false
            val bitmaps = activity.bitmaps
            // Bitmaps that were already rendered go straight to printAllBitmaps with the index,
            // copy count and orientation, and the task building below is skipped.
            if (bitmaps.size > 0) {
                activity.printAllBitmaps(currentIndex, targetCount, isHorizontal)
            } else {
                bitmaps.clear()
                // Missing states fall back to a 40 by 30 label and paper type 0.
                val width = activity.mStates.labelWidth.get() ?: 40
                val height = activity.mStates.labelHeight.get() ?: 30
                val paperType = activity.mStates.paperType.get() ?: 0
                val labelName = Ref.ObjectRef<String>()
                // A null name becomes unnamed_label, and an empty name becomes unnamed_template.
                labelName.element = activity.mStates.labelName.get() ?: activity.getString(R.string.unnamed_label)
                if (labelName.element.isEmpty()) {
                    labelName.element = activity.getString(R.string.unnamed_template)
                }
                // The timestamp in the file name gives each print run its own PNG in the app's
                // external pictures directory.
                val outputFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "print_" + System.currentTimeMillis() + ".png")

                val printWidth = Ref.IntRef()
                // Both dimensions are multiplied by 8. A 40 by 30 label gives 320 by 240, and the
                // values are swapped to 240 by 320 when the label is not horizontal.
                printWidth.element = width * 8
                val printHeight = Ref.IntRef()
                printHeight.element = height * 8
                if (!isHorizontal) {
                    val temp = printWidth.element
                    printWidth.element = printHeight.element
                    printHeight.element = temp
                }

                val isExcelPreview = activity.mStates.isExcelPreview.get() ?: false
                if (isExcelPreview) {
                    val listData = ArrayList<ExcelRow>()

                    val excelDataModel = activity.mExcelDataModel
                    val dynamicFields = excelDataModel.firstRowHeader

                    // The label list falls back to an empty list when resultEvent has no value
                    // yet.
                    var labelList = excelDataModel.resultEvent.value ?: ArrayList()

                    for (data in activity.mExcelDataModel.selectedRows) {
                        // Only rows flagged as selected are copied, each one as a new ExcelRow
                        // with false as its second argument.
                        if (data.selected) {
                            listData.add(ExcelRow(data.cells, false))
                        }
                    }

                    // Blank start means 1 and blank end means 1. Start "3" and end "5" take
                    // indices 2 to 4, which are rows 3 to 5. Non-numeric text counts as 1, and
                    // both numbers are kept within the list size.
                    val start = activity.mBinding.etStart.text.toString()
                    val end = activity.mBinding.etEnd.text.toString()
                    // 起始序号从 1 开始，截取区间为 [start - 1, end)
                    val startIndex = ((start.toIntOrNull() ?: 1) - 1).coerceIn(0, listData.size)
                    // The end is clamped to at least startIndex, so start "5" with end "2" gives
                    // an empty range rather than an invalid subList. A start past the list size
                    // also gives an empty range.
                    val copies = listData.subList(
                        startIndex,
                        (end.toIntOrNull() ?: 1).coerceIn(startIndex, listData.size)
                    )

                    // The Excel task gets the sliced rows, the label list and the header fields,
                    // along with the shared sizes, orientation, indices, output file and name.
                    PrinterUtils.ioThread(
                        ExcelRowsPrintTask(
                            copies,
                            height,
                            activity,
                            labelList,
                            dynamicFields,
                            printWidth,
                            printHeight,
                            isHorizontal,
                            currentIndex,
                            targetCount,
                            outputFile,
                            width,
                            paperType,
                            labelName
                        )
                    )
                } else {
                    // Plain labels get the same sizes, orientation, output file, name and indices,
                    // but no row data.
                    PrinterUtils.ioThread(
                        LabelPrintTask(
                            height,
                            activity,
                            printWidth,
                            printHeight,
                            isHorizontal,
                            outputFile,
                            width,
                            paperType,
                            labelName,
                            currentIndex,
                            targetCount,
                        )
                    )
                }
            }
        }
    }
}
