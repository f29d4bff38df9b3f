/*
 * Screen for choosing paper type and size. onCreate works out the starting type and size indices
 * from PaperRules.currentPaper. On the D80 model it replaces them with positions saved in
 * preferences, then hands both to PaperTypeAdapter before attaching it to the list. Type taps are
 * persisted for D80, and the confirm button goes through a debounced click listener.
 */
package com.pelrinia.printer.paper.view.activity

import android.os.Bundle
import android.view.View
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivitySelectPaperBinding
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.view.adapter.PaperTypeAdapter
import com.pelrinia.printer.paper.vm.SelectPaperViewModel
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

class SelectPaperActivity : ViewBindingActivity<ActivitySelectPaperBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var mViewModel: SelectPaperViewModel
    lateinit var mTypeAdapter: PaperTypeAdapter

    override fun initViewModel() {
        mViewModel = getActivityScopeViewModel(SelectPaperViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm = mViewModel
        val papers = vm.papers

        val currentPaper = PaperRules.currentPaper
        // Both stay 0 when there is no current paper or no type matches it.
        var typeIndex = 0
        var sizeIndex = 0
        if (currentPaper != null) {
            // The last matching type wins
            papers.forEachIndexed { index, item ->
                if (item.type == currentPaper.type) {
                    // indexOf returns -1 when the current size is not in that type's list, so
                    // sizeIndex can be -1.
                    sizeIndex = item.sizeList.indexOf(currentPaper.size)
                    typeIndex = index
                }
            }
        }

        // On D80 the saved values win and currentPaper is ignored. The type default of 1 is
        // BLACK_MARK in the D80-series list order, and the size default is 0.
        if (PrinterModelUtils.model == "D80") {
            typeIndex = PrefsHolder.mSp.getInt("d80_paper_position", 1)
            sizeIndex = PrefsHolder.mSp.getInt("d80_tattoo_position", 0)
        }

        // selectedPosition is set to typeIndex before selectPosition(typeIndex) runs.
        // selectPosition then sees no change, so it neither resets tattooPosition to 0 nor
        // overwrites the saved size.
        mTypeAdapter = PaperTypeAdapter().apply {
            types = papers
            selectedPosition = typeIndex
            tattooPosition = sizeIndex
            selectPosition(typeIndex)
        }

        mBinding.rvPaperTypeList.adapter = mTypeAdapter
        // Only the type index is saved here; the size index is saved by PaperTypeAdapter when a
        // size is tapped or another type resets it.
        mTypeAdapter.externalClickListener = { _, position ->
            if (PrinterModelUtils.model == "D80") {
                PrefsHolder.put(position, "d80_paper_position")
            }
        }

        // Repeated taps within 700 ms are dropped by DebouncedClickListener.
        for (view in arrayOf<View?>(mBinding.btnSelected)) {
            view?.setOnClickListener(DebouncedClickListener(700L, app.diy.panel.ClickDispatcher(this, 8)))
        }
    }
}
