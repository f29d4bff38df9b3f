/*
 * Decides which paper types and sizes a printer model supports, and keeps the chosen PaperSpec in
 * currentPaper and in preferences keyed by model. resetPaper reads the saved type and size names,
 * falls back to the first supported entry, and hands the result to savePaper, which writes or
 * removes the keys. savePaper builds its keys from PrinterModelUtils.model rather than from a
 * parameter, so it writes the keys resetPaper read only when that value equals the model passed
 * in.
 */
package com.pelrinia.printer.paper

import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PrinterModelUtils
import print.paper.A4Paper
import print.paper.A5Paper
import print.paper.B5Paper
import print.paper.LetterPaper
import print.paper.PaperSize
import print.paper.PaperSpec
import print.paper.TattooA4Paper
import print.paper.W57Paper
import print.paper.WA4Paper
import print.paper.WLetterPaper
import prefs.PrefsHolder

/**
 * 用来承载当前机型、纸张类型、尺寸的相关逻辑
 */
object PaperRules {
    var currentPaper: PaperSpec? = null

    /**
     * Matches the exact model string, and unknown models get an empty list. "D20" ignores the
     * type, and "N80" with BLACK_MARK or SHEET_FED falls to the A4/Letter branch.
     */
    fun supportedSizes(model: String, type: Paper.Type): ArrayList<PaperSize> {
        return when (model) {
            "D20", "D21" -> arrayListOf(W57Paper.INSTANCE)
            "N80" -> when (type) {
                Paper.Type.CONTINUOUS -> arrayListOf(
                    WA4Paper.INSTANCE,
                    WLetterPaper.INSTANCE
                )

                Paper.Type.TATTOO -> arrayListOf(TattooA4Paper.INSTANCE)
                else -> arrayListOf(A4Paper.INSTANCE, LetterPaper.INSTANCE)
            }

            "D80", "D80W" -> when (type) {
                Paper.Type.CONTINUOUS -> arrayListOf(
                    WA4Paper.INSTANCE,
                    WLetterPaper.INSTANCE
                )

                Paper.Type.TATTOO -> arrayListOf(TattooA4Paper.INSTANCE)
                else -> arrayListOf(A4Paper.INSTANCE, LetterPaper.INSTANCE, B5Paper.INSTANCE, A5Paper.INSTANCE)
            }
            else -> ArrayList()
        }
    }

    fun supportedTypes(model: String): ArrayList<Paper.Type> {
        // Uses series checks rather than exact names, so this list can be non-empty for a model
        // that supportedSizes does not know.
        return if (PrinterModelUtils.isD2Series(model)) {
            arrayListOf(Paper.Type.CONTINUOUS)
        } else if (PrinterModelUtils.isD80Series(model)) {
            arrayListOf(
                Paper.Type.CONTINUOUS,
                Paper.Type.BLACK_MARK,
                Paper.Type.SHEET_FED,
                Paper.Type.TATTOO
            )
        } else {
            ArrayList()
        }
    }

    /**
     * 读取保存的纸张类型和尺寸，不可用时取机型支持的第一项
     */
    fun resetPaper(model: String) {
        val typeKey = "paperType_" + model
        val sizeKey = "paperSize_" + model
        val spTypeName = PrefsHolder.getString(typeKey, "")
        val spSizeName = PrefsHolder.getString(sizeKey, "")

        // 宽泛的保存读取类型（增加宽容度）
        val supportedTypes = supportedTypes(model)
        // Any Paper.Type entry is accepted, even one missing from supportedTypes(model). For
        // example, a saved TATTOO for a D2 model is kept, and supportedSizes then still returns
        // W57.
        val savedType = Paper.Type.entries.stream().filter { it.name == spTypeName }.findFirst()
        val type = if (savedType.isPresent) savedType.get() else supportedTypes.getOrNull(0)
        // No saved type and no supported type clears both stored keys and sets currentPaper to
        // null.
        if (type == null) {
            savePaper(null)
            return
        }
        // 大小支持的类型与当前保存的类型一致，则可以
        val supportedSizes = supportedSizes(model, type)
        val savedSize = supportedSizes.stream().filter { it.name == spSizeName }.findFirst()
        // A saved size name that is not in this model-and-type list falls back to the first entry.
        val size = if (savedSize.isPresent) savedSize.get() else supportedSizes.getOrNull(0)
        // Reached when the model is not named in supportedSizes, even if a type was found.
        if (size == null) {
            savePaper(null)
            return
        }
        savePaper(PaperSpec(type, size))
    }

    fun savePaper(paperSpec: PaperSpec?) {
        // Updated before the preferences, so currentPaper is null whenever null is passed.
        currentPaper = paperSpec
        val model = PrinterModelUtils.model
        if (paperSpec != null) {
            val typeKey = "paperType_" + model
            PrefsHolder.put(paperSpec.type.name, typeKey)

            val sizeKey = "paperSize_" + model
            PrefsHolder.put(paperSpec.size.name, sizeKey)
        } else {
            val typeKey = "paperType_" + model
            val editor = PrefsHolder.mSp.edit()
            editor.remove(typeKey)
            editor.apply()

            val sizeKey = "paperSize_" + model
            val editor2 = PrefsHolder.mSp.edit()
            editor2.remove(sizeKey)
            editor2.apply()
        }
    }
}
