/*
 * Serves as the splash screen and routes the user after a two-second wait. Until the
 * privacy-policy flag is stored in preferences, the screen shows a centered privacy popup that
 * reports back through a delegate bound to this fragment. Once the flag is set, a stored
 * tutorial-completed flag sends the user straight to the main activity. Without it, navigateNext
 * moves on to the welcome page. On tall screens the title image is swapped through Start1States,
 * which the layout binds to.
 */
package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.window.PrivacyPolicyPopupView
import com.pelrinia.printer.databinding.FragmentStart1Binding
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils
import prefs.PrefsHolder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.dispatch.TaggedDelegate

/**
 * @describe 启动页
 */
class Start1Fragment : ViewBindingFragment<FragmentStart1Binding>() {
    private lateinit var states: Start1States

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only heights above 1700, as reported by ViewUtils.screenHeight, get the alternate title.
        if (ViewUtils.screenHeight() > 1700) {
            states.titleResId.set(R.mipmap.start_title_ready)
        }
        // 2s后决定进入哪个页面
        lifecycleScope.launch {
            // The wait runs in the fragment's lifecycleScope, so leaving the screen before two
            // seconds cancels the routing.
            delay(2000)
            if (!PrefsHolder.mSp.getBoolean("PRIVACY_POLICY_AGREE", false)) {
                // 弹出隐私政策
                PopupUtils.showCenterPopup(PrivacyPolicyPopupView(requireContext()).apply {
                    iPrivacyPolicyPopupView = TaggedDelegate(this@Start1Fragment, 21)
                }, false, false)
            } else {
                if (PrefsHolder.mSp.getBoolean("USER_TUTORIAL_COMPLETED", false)) {
                    // 教程已完成，直接进入主界面
                    com.bumptech.glide.PrinterUtil.startMainActivity(requireContext())
                    // Finishing the start activity keeps back from returning to the splash.
                    requireActivity().finish()
                } else {
                    navigateNext(this@Start1Fragment)
                }
            }
        }
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(Start1States::class.java)
    }

    override fun initDataBinding() {
        mBinding?.vm = states
    }

    companion object {
        fun navigateNext(start1Fragment: Start1Fragment) {
            try {
                // Navigating only while the current destination is this fragment keeps a repeated
                // call from firing the action from another screen.
                val currentDestinationId = NavHostFragment.findNavController(start1Fragment).currentDestination?.id
                if (currentDestinationId == R.id.start_1_fragment) {
                    // Inclusive popUpTo removes the splash from the back stack, so back from the
                    // welcome page does not show it again.
                    val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.start_1_fragment, true)
                            .build()
                    // 进入欢迎页
                    start1Fragment.nav().navigate(R.id.action_start_1_to_welcome_fragment, null, navOptions)
                }
            } catch (e: IllegalStateException) {
                // findNavController throws IllegalStateException when the fragment has no
                // NavController; the error is logged and nothing navigates.
                e.printStackTrace()
            }
        }
    }

    class Start1States : ViewModel() {
        @JvmField val titleResId = State(R.mipmap.start_title)
    }
}
