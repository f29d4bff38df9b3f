/*
 * Hosts a data-bound fragment whose layout variable vm is a fragment-scoped GraphicContentStates
 * view model, which holds no state yet.
 */
package com.pelrinia.printer.material.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentGraphicContentBinding

class GraphicContentFragment : ViewBindingFragment<FragmentGraphicContentBinding>() {

    lateinit var mStates: GraphicContentStates

    override fun initDataBinding() {
        // mStates is lateinit, so this must run after initViewModel has assigned it or the read
        // throws.
        mBinding?.vm = mStates
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(GraphicContentStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    class GraphicContentStates : ViewModel() {
    }
}
