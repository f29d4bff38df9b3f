/*
 * Builds the entries the paper picker shows for a printer model. The model chooses which
 * Paper.Type values apply: CONTINUOUS alone for D2-series, four types for D80-series, and none
 * otherwise. Each type is then mapped to icon, name and description resource ids, plus the sizes
 * PaperRules.supportedSizes gives for that model and type. The output keeps the order of the type
 * list.
 */
package com.pelrinia.printer.paper.model.repository

import com.pelrinia.printer.R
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
            // List order is the display order. SelectPaperActivity restores the D80 type by this
            // index, so reordering these types shifts what a saved position points to.
            PrinterModelUtils.isD2Series(model) -> mutableListOf(CONTINUOUS)
            PrinterModelUtils.isD80Series(model) -> mutableListOf(CONTINUOUS, BLACK_MARK, SHEET_FED, TATTOO)
            else -> mutableListOf<Paper.Type>()
        }.stream().map { type ->
            val iconRid: Int
            val nameRid: Int
            val descRid: Int
            when (type) {
                // BLACK_MARK reuses the continuous icon and texts, so both rows look alike but
                // keep different types.
                CONTINUOUS, BLACK_MARK -> {
                    iconRid = R.mipmap.paper_continuous
                    nameRid = R.string.paper_continuous_name
                    descRid = R.string.paper_continuous_desc
                }

                SHEET_FED -> {
                    iconRid = R.mipmap.paper_sheet
                    nameRid = R.string.paper_sheet_name
                    descRid = R.string.paper_sheet_desc
                }

                TATTOO -> {
                    iconRid = R.drawable.paper_tattoo
                    nameRid = R.string.paper_tattoo_name
                    descRid = R.string.paper_tattoo_desc
                }

                else -> {
                    // Only Paper.Type values not named above reach this branch, and neither model
                    // list includes one.
                    iconRid = R.mipmap.paper_other
                    nameRid = R.string.paper_other_name
                    descRid = R.string.paper_other_desc
                }
            }

            // The size list comes from PaperRules. SelectPaperActivity looks up the current size
            // in it by indexOf.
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
