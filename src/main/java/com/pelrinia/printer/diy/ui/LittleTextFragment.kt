/*
 * Text-entry screen whose typed text becomes the print content. The view model is fetched first,
 * then bound to the layout along with a click proxy and a text watcher. A child print preview is
 * built with a FragmentPrintBitmapAdapter that holds this fragment. Back press closes the whole
 * activity, and both print controls start disabled.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.brabenia.common.manager.KeyboardManager
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLittleTextBinding
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.bind.StateHolder

class LittleTextFragment : ViewBindingFragment<FragmentLittleTextBinding>() {
    lateinit var states: LittleTextStates
    lateinit var printPreviewFragment: PrintPreviewFragment
    /**
     * Reads states, so initViewModel must already have assigned it or the lateinit access throws.
     */
    override fun initDataBinding() {
        mBinding?.let {
            it.vm = states
            it.click = LittleTextClickProxy(this)
            it.editTextWatcher = LittleTextTextWatcher(this)
        }
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(LittleTextStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        states.toolbarTitle.set(getString(R.string.text))

        mBinding?.let { KeyboardManager.showSoftInput(it.etLittleText, false) }

        // The adapter is given this fragment and 2, so previews can be rendered from this screen's
        // content.
        printPreviewFragment = PrintPreviewFragmentFactory.create(
            childFragmentManager, PrintPreviewFragment.PreviewStyle.NORMAL, PrintMode.DOC, false,
            FragmentPrintBitmapAdapter(this, 2)
        )

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and stops finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })

        //默认是没有内容的
        PrinterUtils.setViewEnabledWithAlpha(mBinding!!.includeTitle.ivPrint, false)
        PrinterUtils.setViewEnabledWithAlpha(mBinding!!.includeTitle.tvPrint, false)
    }

    class LittleTextStates : StateHolder() {
        /**
         * Starts as an empty string, matching the disabled print controls set in onViewCreated.
         */
        @JvmField val text = State("")
    }
}
