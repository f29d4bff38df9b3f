/*
 * Shows the toolbox screen, which keeps no state beyond the shared StateHolder fields. The
 * fragment-scoped states object is bound as vm together with a ToolboxBackHandler click handler.
 * onViewCreated then sets the toolbar title from a string resource.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentToolboxBinding
import com.pelrinia.printer.util.bind.StateHolder

class ToolboxFragment : ViewBindingFragment<FragmentToolboxBinding>() {

    class ToolboxStates : StateHolder(){
        // 无额外状态
    }

    lateinit var states: ToolboxStates

    override fun initViewModel() {
        states = getFragmentScopeViewModel(ToolboxStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = states
            click = ToolboxBackHandler(this@ToolboxFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置 Toolbar 标题
        states.toolbarTitle.set(getString(R.string.toolbox))
    }
}
