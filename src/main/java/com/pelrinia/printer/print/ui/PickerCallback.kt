package com.pelrinia.printer.print.ui

import com.xiaopo.flying.puzzle.PuzzleLayout
import common.LayoutPickListener

class PickerCallback(private val activity: PuzzleActivity) : LayoutPickListener {
    override fun onItemClick(layout: PuzzleLayout, theme: Int) {
        activity.states.pieceIndex.set(theme)
    }
}
