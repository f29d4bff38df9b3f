/*
 * Settings screen listing four rows: language, night mode, about and log out. initViewModel
 * creates the states and the adapter with a row-click listener, initDataBinding binds them with
 * SettingClickProxy, and onViewCreated sets the toolbar title and fills the rows. The last two
 * read lateinit fields, so initViewModel must come first.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentSettingBinding
import com.pelrinia.printer.user.adapter.UserFunctionAdapter
import com.pelrinia.printer.user.bean.UserFunctionItem
import com.pelrinia.printer.util.bind.StateHolder

class SettingFragment : ViewBindingFragment<FragmentSettingBinding>() {

    lateinit var mStates: SettingStates
    lateinit var mUserFunctionAdapter: UserFunctionAdapter

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(SettingStates::class.java)
        mUserFunctionAdapter = UserFunctionAdapter(requireContext())
        // The 1 passed here differs from the 0 in LanguageFragment and the 2 in UserMainFragment.
        mUserFunctionAdapter.setOnItemClickListener(UserItemClickListener(this, 1))
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = SettingClickProxy(this)
            it.adapter = mUserFunctionAdapter
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mStates.run {
            toolbarTitle.set(getString(R.string.user_item_set_name))
        }
        // The adapter shows rows in the order they are added here.
        val functionList = mutableListOf<UserFunctionItem>()
        functionList.add(UserFunctionItem(R.drawable.baseline_language, getString(R.string.user_set_language_name)))
        functionList.add(UserFunctionItem(R.drawable.outline_wb_sunny, getString(R.string.user_set_night_name)))
        functionList.add(UserFunctionItem(R.drawable.outline_info, getString(R.string.user_item_about_name)))
        functionList.add(UserFunctionItem(R.drawable.outline_exit_to, getString(R.string.user_item_login_out_name)))
        mUserFunctionAdapter.setData(functionList)
        // Logs the title and row count, for example onViewCreated-<title>-4.
        Log.d(
            "MyAppLog_SettingFragment",
            "onViewCreated-${mStates.toolbarTitle.get()}-${functionList.size}"
        )
    }

    /**
     * Adds nothing to StateHolder; toolbarTitle comes from the base.
     */
    class SettingStates : StateHolder() {

    }

}
