/*
 * Holds the print settings of a preview screen as LiveData and turns the chosen bitmaps into a
 * print job. The holders are shared with a PrintState that exposes them read-only. executePrint
 * reads their current values on a task started by FileBitmapFunctions.launchIo. That task narrows
 * the list to one page when a position is given, mirrors pages on one model, then either pads
 * pages onto a fixed canvas or draws a random border, and hands the result to
 * PrinterModelUtils.printBitmaps. updatePrintMileage separately adds bitmap heights to a total in
 * preferences.
 */
package com.pelrinia.printer.preview.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import border.BorderResources
import com.bumptech.glide.FileBitmapFunctions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.label.view.SwitchFunction
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.util.PrinterModelUtils
import app.locator.PrinterInstanceHolder
import print.paper.PaperSize
import print.paper.PaperSpec
import prefs.PrefsHolder
import java.util.stream.Collectors
import kotlin.random.Random

class PrintViewModel : ViewModel() {
    /**
     * printMode and printModeLiveData start with the same value but are separate afterwards;
     * setting one does not update the other.
     */
    var printMode = PrintMode.IMG
    val printModeLiveData = MutableLiveData(printMode)
    /**
     * Seeded once from PaperRules.currentPaper at construction, but executePrint reads
     * PaperRules.currentPaper directly rather than this holder.
     */
    val paperLiveData = MutableLiveData<PaperSpec?>(PaperRules.currentPaper)
    val paperWidthLiveData = MutableLiveData<String?>(null)
    val paperLengthLiveData = MutableLiveData<String?>(null)
    val paperSizeLiveData = MutableLiveData<String?>(null)
    val printBitmapListLiveData = MutableLiveData<List<Bitmap>?>(null)
    val printCountLiveData = MutableLiveData(1)
    val concentrationLiveData = MutableLiveData(0)
    val addBorderLiveData = MutableLiveData(false) // 边框默认为空

    val state: PrintState = PrintState(
        printModeLiveData,
        paperLiveData,
        paperWidthLiveData,
        paperLengthLiveData,
        printBitmapListLiveData,
        printCountLiveData,
        concentrationLiveData,
        addBorderLiveData
    )
    /**
     * Computed once when the view model is built, from the paper current at that moment and the
     * printer model. It is an empty list if there is no current paper, and it is not recomputed
     * when the paper changes.
     */
    val supportedModes: ArrayList<PaperSize> = PaperRules.currentPaper?.let {
        PaperRules.supportedSizes(
            PrinterModelUtils.model,
            it.type
        )
    } ?: ArrayList()

    companion object {
        // Returns true only when printer info exists and reports paper present, cover closed and
        // no overheating; a null info object counts as not connected.
        fun isPrinterConnected(): Boolean {
            val connection = PrinterInstanceHolder.getInstance().printerInfo
            return connection != null && !connection.isPaperOut && !connection.isCoverOpen && !connection.isOverheated
        }
    }

    /**
     * printBitmapListLiveData must hold a list before the call, since its value is read with !!.
     * An empty list is logged and the task ends without printing or calling startCallback.
     * position selects a single page, and any value outside the page range, such as -1, prints the
     * whole list.
     */
    fun executePrint(context: Context, isMirror: Boolean, position: Int, startCallback: () -> Unit) {
        FileBitmapFunctions.launchIo {
            var copiesPerBitmap: List<Bitmap> = printBitmapListLiveData.value!!
            if (copiesPerBitmap.isEmpty()) {
                CommonUtils.logErrorWithTag(
                    "PrintViewModel",
                    "Print bitmap list is empty"
                )
                return@launchIo
            }

            // A missing count falls back to one copy, and a missing border flag falls back to no
            // border.
            var currentCount = printCountLiveData.getValue()
            if (currentCount == null) {
                currentCount = 1
            }

            var isAddBorder = addBorderLiveData.getValue()
            if (isAddBorder == null) {
                isAddBorder = false
            }

            var outputList = copiesPerBitmap
            // A position inside the range of all printed pages picks one bitmap and prints it
            // once. Example: 3 bitmaps with a count of 2 give pages 0 to 5, and position 4 selects
            // bitmaps[4 % 3], which is bitmaps[1], and resets the count to 1. Position 6 fails the
            // check, so all 3 bitmaps print twice.
            if (position >= 0 && position <= (currentCount * outputList.size) - 1) {
                outputList = mutableListOf(copiesPerBitmap[position % copiesPerBitmap.size])
                currentCount = 1
            }
            copiesPerBitmap = outputList

            CommonUtils.logDebug(
                "PrintViewModel",
                "executePrint model:" + PrinterModelUtils.model + " isAddBorder=" + isAddBorder
            )
            // Mirroring happens only for the N80 model; on other models isMirror is ignored.
            if (isMirror && PrinterModelUtils.model == "N80") {
                val callback = {
                    val finalList = ArrayList<Bitmap>()

                    for (i in copiesPerBitmap.indices) {
                        val original = copiesPerBitmap[i]

                        // Each bitmap is copied as mutable first, so the bitmaps held in
                        // printBitmapListLiveData are never handed to FileBitmapFunctions.flipWithOpenCv.
                        val copy = copiesPerBitmap[i].copy(original.config, true)

                        val mirroredBitmap: Bitmap? =
                            FileBitmapFunctions.flipWithOpenCv(copy, 1)

                        // A null result from the flip is dropped, so the mirrored list can be
                        // shorter than the input.
                        if (mirroredBitmap != null) {
                            finalList.add(mirroredBitmap)
                        }

                    }
                    finalList
                }
                copiesPerBitmap = FileBitmapFunctions.awaitExecute(callback) as List<Bitmap>
            }

            // Padding and border are alternatives: without a border, pages may be padded; with a
            // border, pages are framed and never padded.
            if (!isAddBorder) {
                var offset = 0f
                val isSpecialModel =
                    PrinterModelUtils.model == "D80" || PrinterModelUtils.model == "N80" || PrinterModelUtils.model == "D80W"

                val isContinuousPaper =
                    PaperRules.currentPaper?.type == Paper.Type.CONTINUOUS

                // Padding applies only to the D80, N80 and D80W models on paper that is not
                // continuous. In every other case offset stays 0 and the pages go to the printer
                // unchanged.
                if (isSpecialModel && !isContinuousPaper) {
                    offset = 10f * 8f
                }

                if (offset != 0f) {
                    // Each page is scaled into a box that is smaller than the target canvas by
                    // offset in both directions, then drawn at offset/2 from the top left. Example
                    // for A4 with offset 80: the image is fitted into 1600 by 2296 and placed at
                    // (40, 40) on a 1680 by 2376 canvas. The canvas size comes from
                    // paperSizeLiveData, not from the current paper.
                    val busyCallback = { origin: Bitmap ->
                        val offsetInt = offset.toInt()
                        val paperSize = paperSizeLiveData.value

                        var widthFloat = 0f
                        var heightFloat = 0f

                        if ("A4" == paperSize) {
                            widthFloat = 1680f
                            heightFloat = 2376f
                        } else if ("Letter" == paperSize) {
                            widthFloat = 1727.2f
                            heightFloat = 2235.2f
                        } else if ("B5" == paperSize) {
                            widthFloat = 1408f
                            heightFloat = 1960f
                        } else if ("A5" == paperSize) {
                            widthFloat = 1184f
                            heightFloat = 1680f
                        }

                        val widthInt = (widthFloat - offsetInt).toInt()
                        val heightInt = (heightFloat - offsetInt).toInt()
                        val originToFit =
                            CommonUtils.scaleBitmapToCenter(widthInt, origin, heightInt)
                        val resultBitmap = Bitmap.createBitmap(widthFloat.toInt(), heightFloat.toInt(), Bitmap.Config.ARGB_8888)
                        resultBitmap.eraseColor(-1)

                        val resultPainter = Paint(3)
                        resultPainter.setAntiAlias(false)

                        val canvas = Canvas(resultBitmap)
                        canvas.drawColor(-1)
                        canvas.drawBitmap(originToFit, offsetInt / 2f, offsetInt / 2f, resultPainter)
                        resultBitmap
                    }
                    // A list's stream is sequential, so the padded pages keep the order of the
                    // input list.
                    copiesPerBitmap = copiesPerBitmap.stream().map(
                        SwitchFunction(
                            10
                        ) { busyCallback(it as Bitmap) }
                    ).collect(Collectors.toList()) as List<Bitmap>
                }
            } else {
                // One random index from 0 to 4 is drawn per print job and used for all four edge
                // images. The edges of a frame therefore come from the same set, and every page of
                // the job gets the same frame.
                val callback = {
                    val finalList = ArrayList<Bitmap>()
                    val randomValue = Random.nextInt(5)

                    CommonUtils.logDebug(
                        "PrintViewModel",
                        "handleByHeight randomValue =" + randomValue
                    )

                    val resources = context.resources
                    val verticalRes = BitmapFactory.decodeResource(
                        resources,
                        BorderResources.leftEdges[randomValue]
                    )
                    val horizontalRes = BitmapFactory.decodeResource(
                        resources,
                        BorderResources.topEdges[randomValue]
                    )
                    val verticalResRight = BitmapFactory.decodeResource(
                        resources,
                        BorderResources.rightEdges[randomValue]
                    )
                    val horizontalResBottom = BitmapFactory.decodeResource(
                        resources,
                        BorderResources.bottomEdges[randomValue]
                    )

                    for (original in copiesPerBitmap) {
                        // The framed page keeps the original's size; both the border and the
                        // shrunken image are drawn inside it.
                        val composedBitmap = Bitmap.createBitmap(
                            original.width,
                            original.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(composedBitmap)
                        canvas.drawColor(-1)

                        // Edge strips are 16 pixels thick and inset 16 from each side, and each
                        // edge image is stretched to fit its strip. Example for a 400 by 600 page:
                        // the left strip covers x 16 to 32 and y 16 to 584, the right strip x 368
                        // to 384, the top y 16 to 32 and the bottom y 568 to 584.
                        val edgeUnit = 16f.toInt()
                        val edgeUnitDouble = edgeUnit * 2

                        canvas.drawBitmap(
                            verticalRes,
                            Rect(0, 0, verticalRes.width, verticalRes.height),
                            Rect(
                                edgeUnit.toInt(),
                                edgeUnit.toInt(),
                                edgeUnitDouble.toInt(),
                                composedBitmap.getHeight() - edgeUnit.toInt()
                            ),
                            null
                        )

                        canvas.drawBitmap(
                            horizontalRes,
                            Rect(0, 0, horizontalRes.width, horizontalRes.height),
                            Rect(
                                edgeUnit.toInt(),
                                edgeUnit.toInt(),
                                composedBitmap.getWidth() - edgeUnit.toInt(),
                                edgeUnitDouble.toInt()
                            ),
                            null
                        )

                        canvas.drawBitmap(
                            verticalResRight,
                            Rect(0, 0, verticalResRight.width, verticalResRight.height),
                            Rect(
                                composedBitmap.getWidth() - edgeUnitDouble.toInt(),
                                edgeUnit.toInt(),
                                composedBitmap.getWidth() - edgeUnit.toInt(),
                                composedBitmap.getHeight() - edgeUnit.toInt()
                            ),
                            null
                        )

                        canvas.drawBitmap(
                            horizontalResBottom,
                            Rect(0, 0, horizontalResBottom.width, horizontalResBottom.height),
                            Rect(
                                edgeUnit.toInt(),
                                composedBitmap.getHeight() - edgeUnitDouble.toInt(),
                                composedBitmap.getWidth() - edgeUnit.toInt(),
                                composedBitmap.getHeight() - edgeUnit.toInt()
                            ),
                            null
                        )

                        // The original is scaled down into the rectangle inset 40 on every side,
                        // just inside the strips that end 32 from each edge. For the 400 by 600
                        // page this is x 40 to 360 and y 40 to 560.
                        val imageRect = Rect(0, 0, original.width, original.height)
                        val margin = 40f.toInt()

                        canvas.drawBitmap(
                            original,
                            imageRect,
                            Rect(
                                margin,
                                margin,
                                original.width - margin,
                                original.height - margin
                            ),
                            null
                        )

                        finalList.add(composedBitmap)
                    }
                    finalList
                }
                copiesPerBitmap = FileBitmapFunctions.awaitExecute(callback) as List<Bitmap>
            }

            // Printing needs a current paper; if PaperRules.currentPaper is null, the prepared
            // pages are discarded and startCallback is never called. The concentration value is
            // read with !!, and currentCount is 1 whenever a single page was chosen.
            val paperSize = PaperRules.currentPaper
            if (paperSize != null) {
                PrinterModelUtils.printBitmaps(
                    copiesPerBitmap, paperSize.type,
                    concentrationLiveData.value!!, currentCount, startCallback
                )
            }
        }
    }

    /**
     * Adds each stored bitmap's height divided by 8 and truncated to the saved total under
     * USER_PRINT_MILEAGE. Example: heights 800 and 1203 add 100 + 150 = 250. It reads the list in
     * printBitmapListLiveData, so copies, page selection, mirroring, padding and borders are not
     * reflected, and the list must not be null.
     */
    fun updatePrintMileage() {
        val savedMileage: Long = PrefsHolder.mSp.getLong("USER_PRINT_MILEAGE", 0L)

        val bitmaps = printBitmapListLiveData.value
        var mileage = 0L
        for (bitmap in bitmaps!!) {
            mileage += (bitmap.height / 8.0f).toInt().toLong()
        }

        PrefsHolder.put(mileage + savedMileage, "USER_PRINT_MILEAGE")
    }
}
