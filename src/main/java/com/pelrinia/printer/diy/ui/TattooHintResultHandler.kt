/*
 * Handles the answer to the tattoo hint. On true, it saves the tattoo paper type with a size for
 * the current model: the current paper's size if the model supports it under tattoo, otherwise the
 * first supported size. For the D80 model it also stores two position indices, derived from the
 * tattoo type's code in PaperTypeSwitchMap and from the chosen size. Finally it opens the tattoo
 * main screen when isRemindAgain is set, or otherwise the model's tutorial through
 * PrintMainFragment.startTattooTutorial.
 */
package com.pelrinia.printer.diy.ui

import app.callback.UnaryFunction
import android.content.Intent
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.PaperTypeSwitchMap
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.tattoo.view.activity.TattooMainActivity
import com.pelrinia.printer.util.PrinterModelUtils
import print.paper.A4Paper
import print.paper.A5Paper
import print.paper.B5Paper
import print.paper.LetterPaper
import print.paper.PaperSize
import print.paper.PaperSpec
import print.paper.WA4Paper
import print.paper.WLetterPaper
import prefs.PrefsHolder

/**
 * 更新最新的打印模式、规格
 *
 * 无论当前选择什么纸张，这里都会切换为印花(TATTOO)
 */
internal class TattooHintResultHandler(
    private val isRemindAgain: Boolean,
    private val fragment: PrintMainFragment
) : UnaryFunction<Any?> {

    override fun invoke(granted: Any?) {
        // Anything other than Boolean true, including null or false, returns without changing the
        // saved paper.
        if (granted != true) return
        val newPaperType = Paper.Type.TATTOO
        val model = PrinterModelUtils.model
        val sizes = PaperRules.supportedSizes(model, newPaperType)
        val pos = PaperRules.currentPaper
        // The size is matched by name against the current paper, and a null current paper or size
        // matches nothing. sizes must be non-empty, because sizes[0] is evaluated eagerly as the
        // orElse argument even when a match is found.
        val currentPaperSize: PaperSize =
            sizes.stream().filter { size -> size.name == pos?.size?.name }
                .findFirst().orElse(sizes[0])
        PaperRules.savePaper(PaperSpec(newPaperType, currentPaperSize))

        // Only the exact model "D80" stores positions, while "D80W" does not, unlike
        // startTattooTutorial, which treats both alike.
        if (PrinterModelUtils.model == "D80") {
            // The paper type's code maps 1→0, 2→3 and 4→2. Any other code, such as 3, maps to 1.
            val paperPosition = when (PaperTypeSwitchMap.typeCodes[newPaperType.ordinal]) {
                1 -> 0

                2 -> 3

                4 -> 2

                else -> 1
            }
            PrefsHolder.put(paperPosition, "d80_paper_position")

            // Code 1 picks among the wide sizes, while codes 3 and 4 pick among A4, Letter, B5 and
            // A5 in that order. For example, B5 under code 3 gives 2. Every unmatched case gives
            // 0.
            val tattooPosition = when (PaperTypeSwitchMap.typeCodes[newPaperType.ordinal]) {
                1 -> when (currentPaperSize) {
                    WA4Paper.INSTANCE -> 0
                    WLetterPaper.INSTANCE -> 1
                    else -> 0
                }

                3, 4 -> when (currentPaperSize) {
                    A4Paper.INSTANCE -> 0
                    LetterPaper.INSTANCE -> 1
                    B5Paper.INSTANCE -> 2
                    A5Paper.INSTANCE -> 3
                    else -> 0
                }

                else -> 0
            }
            PrefsHolder.put(tattooPosition, "d80_tattoo_position")
        }
        // The tutorial is shown only when isRemindAgain is false; otherwise the tattoo main screen
        // opens directly.
        if (isRemindAgain)
            fragment.startActivity(Intent(fragment.requireContext(), TattooMainActivity::class.java))
        else PrintMainFragment.startTattooTutorial(fragment)
    }
}
