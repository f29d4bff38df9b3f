package com.pelrinia.printer.paper.model.repository

import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.paper.model.entity.Paper.Type.BLACK_MARK
import com.pelrinia.printer.paper.model.entity.Paper.Type.CONTINUOUS
import com.pelrinia.printer.paper.model.entity.Paper.Type.SHEET_FED
import com.pelrinia.printer.paper.model.entity.Paper.Type.TATTOO
import com.pelrinia.printer.util.PrinterModelUtils
import print.paper.PaperTypeItem
import java.util.stream.Collectors

object PaperTypeItemRepository {
    fun getPaperTypeItemList(model: String): List<PaperTypeItem> {
        return when {
            // D2 is checked before D80, so a model matching both gets the D2 list. Any other model
            // gets an empty list.
            PrinterModelUtils.isD2Series(model) -> mutableListOf(CONTINUOUS)
            PrinterModelUtils.isD80Series(model) -> mutableListOf(CONTINUOUS, BLACK_MARK, SHEET_FED, TATTOO)
            else -> mutableListOf<Paper.Type>()
        }.stream().map { type ->
            val iconRid: Int
            // Each branch below assigns every one of these vals exactly once, which Kotlin
            // requires before they are read.
            val nameRid: Int
            val descRid: Int
            when (type) {
                // Continuous and black mark paper share the same icon and texts.
                CONTINUOUS, BLACK_MARK -> {
                    iconRid = 2131755199
                    nameRid = 2132017299
                    descRid = 2132017300
                }

                SHEET_FED -> {
                    iconRid = 2131755198
                    nameRid = 2132017215
                    descRid = 2132017216
                }

                TATTOO -> {
                    iconRid = 2131231021
                    nameRid = 2132017857
                    descRid = 2132017858
                }

                else -> {
                    iconRid = 2131755200
                    nameRid = 2132017155
                    descRid = 2132017156
                }
            }

            // The result keeps the order of the list above, and that order is what the saved type
            // index and selection positions refer to.
            PaperTypeItem(
                type,
                iconRid,
                nameRid,
                descRid,
                PaperRules.supportedSizes(model, type)
            )
        }.collect(Collectors.toList())
    }
}
