/*
 * Shows a start screen whose clicks go to Start2Navigator. Its back press closes the whole
 * activity instead of popping navigation. Start2States carries no state.
 */
package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel

import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentStart2Binding

class Start2Fragment : ViewBindingFragment<FragmentStart2Binding>() {
    private lateinit var states: Start2States

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack extra callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(Start2States::class.java)
    }

    override fun initDataBinding() {
        mBinding?.run {
            click = Start2Navigator(this@Start2Fragment)
        }
    }

    class Start2States : ViewModel() {

    }
}
