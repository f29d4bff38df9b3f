/*
 * Shows the common-problem screen through a view-binding fragment. initViewModel obtains a
 * fragment-scoped CommonProblemStates and initDataBinding binds it with a back-click handler.
 * onViewCreated then fills in the toolbar title and background. mStates is lateinit, so reading it
 * before initViewModel assigns it throws UninitializedPropertyAccessException.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentCommonProblemBinding
import com.pelrinia.printer.util.bind.StateHolder

class CommonProblemFragment : ViewBindingFragment<FragmentCommonProblemBinding>() {

    lateinit var mStates: CommonProblemStates

    override fun initDataBinding() {
        mBinding?.vm = mStates
        mBinding?.click = NoOpBackClick()
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(CommonProblemStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.about_item_common_problem))
        // The field stores the color resource id itself, not a resolved color value.
        mStates.backgroundColor.set(R.color.about_bg)
    }

    /**
     * Adds no fields of its own, so toolbarTitle and backgroundColor come from StateHolder.
     */
    class CommonProblemStates : StateHolder()
}
