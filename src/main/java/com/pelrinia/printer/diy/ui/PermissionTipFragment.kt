/*
 * Simple fragment that binds its view model and a back-press handler to the layout, then sets a
 * fixed toolbar title once the view exists.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentPermissionTipBinding
import com.pelrinia.printer.util.bind.StateHolder

class PermissionTipFragment : ViewBindingFragment<FragmentPermissionTipBinding>() {
    lateinit var states: PermissionTipStates
    /**
     * Reads states, so initViewModel must already have assigned it.
     */
    override fun initDataBinding() {
        mBinding?.let {
            it.vm = states
            it.click = PermissionTipBackHandler(this)
        }
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(PermissionTipStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        states.toolbarTitle.set("测试测试")
    }
    
    /**
     * Has no fields of its own; the layout uses what StateHolder provides, such as toolbarTitle.
     */
    class PermissionTipStates : StateHolder() {

    }
}
