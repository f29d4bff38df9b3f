/*
 * Binds an empty, fragment-scoped TutorialSuccessStates and a TutorialSuccessFragmentRef click
 * handler into its layout, and adds nothing on view creation beyond the base class.
 */
package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTutorialSuccessBinding

class TutorialSuccessFragment : ViewBindingFragment<FragmentTutorialSuccessBinding>() {
	lateinit var states: TutorialSuccessStates
	
	/**
	 * states is lateinit, so initViewModel must have set it before this runs.
	 */
	override fun initDataBinding() {
		mBinding?.run {
			vm = states
			click = TutorialSuccessFragmentRef(this@TutorialSuccessFragment)
		}
	}
	
	override fun initViewModel() {
		states = getFragmentScopeViewModel(TutorialSuccessStates::class.java)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}
	
	class TutorialSuccessStates : ViewModel() {
	
	}
	
}
