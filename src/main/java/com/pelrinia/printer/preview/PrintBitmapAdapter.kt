/*
 * Base class for building printable bitmaps. getPrintSize turns a paper spec into a pixel width
 * and height, the same pair onCreatePrintBitmap receives for subclasses to render into.
 * handleByHeight fits the rendered bitmaps to the page height, either slicing them into pages when
 * isCutPaging is set or scaling each one. applyPrintMode converts each bitmap to print form by
 * error diffusion or adaptive thresholding.
 */
package com.pelrinia.printer.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.torrerix.imageprocessor.AdaptiveThresholdProcessor
import com.torrerix.imageprocessor.ErrorDiffusionProcessor
import com.google.android.gms.internal.measurement.ProcessorInput
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PrinterModelUtils
import java.util.stream.Collectors
import kotlin.math.round
import print.paper.PaperSpec

abstract class PrintBitmapAdapter(private val isCutPaging: Boolean) {

    companion object {
        private const val TAG = "PrintBitmapAdapter"
    }

    fun applyPrintMode(bitmapList: List<Bitmap>, printMode: PrintMode): List<Bitmap>
        = bitmapList.stream()
            .map {
                ProcessorInput(6, false).apply { bitmap = it }.let {
                    if (printMode == PrintMode.IMG) ErrorDiffusionProcessor(it, 0).toBitmap()
                    else AdaptiveThresholdProcessor(it, 0).toBitmap()
                }
            }.collect(Collectors.toList())

    open fun isApplyPrintMode() = true

    /**
     * Returning true makes getPrintSize replace the spec height with the matching sheet-fed
     * height.
     */
    open fun isUseSheetFedSize(spec: PaperSpec?) = false

    /**
     * Without a spec size, width falls back to PrinterModelUtils.printerStatus and height stays 0.
     * Example: width 40, density 0.125 gives 320.
     */
    fun getPrintSize(spec: PaperSpec?): Pair<Int, Int> {
        val density = PrinterModelUtils.printDensity
        var printWidth = PrinterModelUtils.printerStatus
        var printHeight = 0
        spec?.size?.apply {
            printWidth = round(width / density).toInt()
            printHeight = round(height / density).toInt()
        }
        //标签顺序纸处理
        if (isUseSheetFedSize(spec)) {
            // Looks up the model's sheet-fed size with the same name as the spec. With no match
            // the height becomes 0, which handleByHeight treats as no paging. Example:
            // sheetFedHeight 30 at density 0.125 gives 240 rows.
            val sheetFedSize = PaperRules.supportedSizes(
                    PrinterModelUtils.model,
                    Paper.Type.SHEET_FED
            ).firstOrNull {
                it.name == spec?.size?.name
            }
            printHeight = round((sheetFedSize?.sheetFedHeight ?: 0f) / PrinterModelUtils.printDensity).toInt()
        }
        return Pair(printWidth, printHeight)
    }

    abstract suspend fun onCreatePrintBitmap(printWidth: Int, printHeight: Int): List<Bitmap>


    /**
     * Each input bitmap first becomes its own list of pages. The collect step then flattens those
     * lists in order into one ArrayList, with FunctionBiConsumer appending each list and
     * BitmapListCombiner merging partial results.
     */
    open fun handleByHeight(context: Context, newBitmapList: List<Bitmap>, printHeight: Int, isApplyPrintMode: Boolean = false): List<Bitmap>
        = newBitmapList.stream().map {
                // A non-positive height, such as the 0 that getPrintSize gives without a spec,
                // passes the bitmap through unchanged.
                if (printHeight <= 0) return@map arrayListOf(it)
                val dataList = arrayListOf<Bitmap>()
                // Cut paging slices each bitmap into pages of printHeight rows, and a shorter tail
                // is drawn at the top of a white page of full height. Example: 700 rows at
                // printHeight 300 give rows 0–300, rows 300–600, and a 100-row tail on a 300-row
                // page.
                if (isCutPaging) {
                    val pWidth = it.width
                    var currentY = 0
                    while (currentY < it.height) {
                        dataList += if (it.height - currentY >= printHeight) {
                            Bitmap.createBitmap(it, 0, currentY, pWidth, minOf(printHeight, it.height - currentY))
                        }else Bitmap.createBitmap(pWidth, printHeight, Bitmap.Config.ARGB_8888).also { pBit ->
                            pBit.eraseColor(Color.WHITE) //设置背景颜色为白色
                            Canvas(pBit).apply {
                                drawBitmap(
                                        it, Rect(0, currentY, pWidth, it.height), Rect(0, 0, pWidth, it.height - currentY), null
                                )
                            }
                        }
                        currentY += printHeight
                    }
                }else dataList += CommonUtils.scaleBitmapToCenter(it.width, it, printHeight)
                return@map dataList
            }.collect<MutableList<Bitmap>>(
                    { arrayListOf() },
                    FunctionBiConsumer<Bitmap> { list, bitmaps -> list.addAll(bitmaps) },
                    BitmapListCombiner()
            )
}
