/*
 * Supplies print bitmaps to PrintBitmapAdapter by delegating to a job suited to the activity,
 * running the work on Dispatchers.IO. The activity cast must match mode, or it throws
 * ClassCastException. isUseSheetFedSize gives the same answer in both branches.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.util.PrinterModelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import print.paper.PaperSpec

// mode 0: PictureActivity, any other value: PuzzleActivity
class PrintBitmapCreator(
    val activity: ViewBindingActivity<*>,
    val mode: Int
) : PrintBitmapAdapter(false) {

    override suspend fun onCreatePrintBitmap(position: Int, width: Int): List<Bitmap> {
        return when(mode) {
            0 -> {
                // withContext suspends the caller until the list is built, so the main thread is
                // not blocked while bitmaps render.
                withContext(Dispatchers.IO) {
                    PrintBitmapJob(activity as PictureActivity, position).createPrintBitmaps()
                }
            }
            else -> {
                withContext(Dispatchers.IO) {
                    PuzzleBitmapCapture(activity as PuzzleActivity, position).capture()
                }
            }
        }
    }

    /**
     * True only for models D80, N80 and D80W on continuous paper; for example N80 with CONTINUOUS
     * gives true, and a null paperSpecs gives false because the safe call yields null.
     */
    override fun isUseSheetFedSize(paperSpecs: PaperSpec?) =
        when(mode) {
            0 -> {
                (PrinterModelUtils.model == "D80" || PrinterModelUtils.model == "N80" || PrinterModelUtils.model == "D80W")
                    && paperSpecs?.type == Paper.Type.CONTINUOUS
            }
            else -> {
                (PrinterModelUtils.model == "D80" || PrinterModelUtils.model == "N80" || PrinterModelUtils.model == "D80W")
                    && paperSpecs?.type == Paper.Type.CONTINUOUS
            }
        }
}
