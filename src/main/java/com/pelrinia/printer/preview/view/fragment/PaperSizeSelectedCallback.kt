/*
 * Handles a tattoo size pick. When the size differs from the current paper, it saves a paper of
 * the same type with the new size, updates the view model and rebuilds the print bitmaps.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.paper.PaperRules
import print.paper.PaperSpec
import prefs.PrefsHolder

/**
 * 纹身纸张选中回调
 */
class PaperSizeSelectedCallback(private val fragment: PrintPreviewFragment) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        with(fragment) {
            val vm = mPrintVM
            // The index is stored even when the size does not change.
            PrefsHolder.put(selectedIndex, "d80_tattoo_position")
            // selectedIndex must be a valid index into supportedModes, or this lookup throws.
            val size = vm.supportedModes[selectedIndex]
            val liveData = vm.paperLiveData
            if (size != liveData.value?.size) {
                PaperRules.currentPaper?.let {
                    val newPaper = PaperSpec(it.type, size)
                    PaperRules.savePaper(newPaper)
                    liveData.value = newPaper
                    vm.paperSizeLiveData.value = size.name
                    // Runs last because it reads the paper from PaperRules.currentPaper.
                    regeneratePrintBitmap()
                }
            }
        }
    }
}
