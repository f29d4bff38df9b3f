/*
 * Holds the connected printer's state as global mutable fields, answers model-family questions
 * from model-name strings, and turns a print request into PrintParams that it hands to the printer
 * instance from PrinterInstanceHolder. isN20Series and isEnableAutoCut read the model field; the
 * other checks take a model argument.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import com.pelrinia.printer.paper.model.entity.Paper
import app.locator.PrinterInstanceHolder
import printing.PrintParams

object PrinterModelUtils {
    @JvmField var model = "N20"
    var modelName: String = ""
    var printerFirmware: String = ""
    var serialNumber: String? = null
    /**
     * Starts at -1, before any index is stored.
     */
    @JvmField var paperWidthIndex = -1
    var printDensity: Float = 0f
    var shownPopupKind: Int = 0

    @JvmField var printerStatus: Int = 0

    var printerConnected = false

    val isN20Series: Boolean
        get() {
            return (model == "N20" || model == "N12")
        }

    fun isD80Series(model: String): Boolean {
        return (model == "D80" || model == "N80" || model == "D80W")
    }

    fun isD2Series(model: String): Boolean {
        return (model == "D20" || model == "D21")
    }

    /** D80-series printers cut continuous paper into sheets. */
    fun isEnableAutoCut() = isD80Series(model)

    /** After the connect guide, D80-series models show the paper guide and N20-series models no guide. */
    fun hasPaperGuide(model: String) = isD80Series(model)

    fun hasNoGuide(model: String) = model == "N20" || model == "N12"

    fun printBitmaps(bitmapList: List<Bitmap>, paperType: Paper.Type, quality: Int, copies: Int, callback: (() -> Unit)?) {
        // The callback is posted to the main thread and not awaited, so it does not wait for
        // printing to finish.
        PrinterUtils.uiThread {
            callback?.invoke()
        }
        val paperTypeInner: Int = when (paperType) {
            Paper.Type.CONTINUOUS -> 0
            Paper.Type.GAP -> 1
            Paper.Type.BLACK_MARK -> 2
            Paper.Type.SHEET_FED -> 3
            Paper.Type.TATTOO -> 4
        }

        // Quality outside 1 to 3 falls back to 1, so 0 and 5 both print as 1.
        val qualityInner: Int = when (quality) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 1
        }

        val params = PrintParams()
        params.bitmaps = bitmapList
        params.copies = copies
        params.paperType = paperTypeInner
        params.quality = qualityInner
        PrinterInstanceHolder.getInstance().print(params)
    }
}
