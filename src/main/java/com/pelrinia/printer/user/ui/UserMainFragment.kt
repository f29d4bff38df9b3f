/*
 * User home screen showing the print mileage and two rows, settings and account. Setup runs
 * initViewModel, then initDataBinding, then onViewCreated, as on the other user screens. onResume
 * rereads the mileage from preferences every time the screen returns, so a value saved elsewhere
 * shows without rebuilding the view.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentUserMainBinding
import com.pelrinia.printer.user.adapter.UserFunctionAdapter
import com.pelrinia.printer.user.bean.UserFunctionItem
import com.pelrinia.printer.util.bind.StateHolder
import prefs.PrefsHolder

class UserMainFragment : ViewBindingFragment<FragmentUserMainBinding>() {

    lateinit var mStates: UserMainStates
    lateinit var mUserFunctionAdapter: UserFunctionAdapter

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(UserMainStates::class.java)
        mUserFunctionAdapter = UserFunctionAdapter(requireContext())
        // Passes 2 to the shared click listener.
        mUserFunctionAdapter.setOnItemClickListener(UserItemClickListener(this, 2))
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.adapter = mUserFunctionAdapter
            it.click = UserMainClickHandler(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val mileage = PrefsHolder.mSp.getLong(
            "USER_PRINT_MILEAGE",
            0L
        )
        // A stored 0, or a missing key, shows 0.0m.
        if (mileage != 0L) {
            // Float division keeps the fraction: a stored 2500 becomes 2.5 and shows as 2.5m, and
            // 1000 shows as 1.0m.
            mStates.mileage.set("${mileage.toFloat() / 1000}m")
        } else {
            mStates.mileage.set("0.0m")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mStates.run {
            toolbarTitle.set(getString(R.string.user_info_name))
        }
        val functionList = mutableListOf<UserFunctionItem>()
        functionList.add(UserFunctionItem(R.drawable.user_has_set, getString(R.string.user_item_setting_name)))
        functionList.add(
            UserFunctionItem(
                R.drawable.outline_account_circle,
                getString(R.string.user_item_account_name)
            )
        )
        mUserFunctionAdapter.setData(functionList)
    }

    class UserMainStates : StateHolder() {

        /**
         * Starts empty, so no mileage text shows until the first onResume.
         */
        val mileage = State("")

    }

}
