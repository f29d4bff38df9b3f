/*
 * Binds an empty state holder and an ImgModelClickProxy to the layout, then titles the toolbar
 * with the select-local-image string once the view exists.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentImgModelBinding
import com.pelrinia.printer.util.bind.StateHolder

class ImgModelFragment : ViewBindingFragment<FragmentImgModelBinding>() {

    /**
     * This class declares no state of its own, so everything the binding uses comes from
     * StateHolder.
     */
    class ImgModelStates : StateHolder()

    lateinit var mStates: ImgModelStates

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            click = ImgModelClickProxy(this@ImgModelFragment)
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ImgModelStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbarTitle is inherited from StateHolder.
        mStates.toolbarTitle.set(getString(R.string.select_local_img))
    }
}
