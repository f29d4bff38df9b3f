/*
 * Hosts the settings navigation graph and logs each lifecycle step. On the first onStart it
 * inflates user_set_function_nav, makes settingFragment the start destination and installs the
 * graph, then records this in an activity-scoped ViewModel flag. Because a ViewModel outlives
 * configuration changes, a recreated activity finds the flag set and keeps its current navigation
 * instead of restarting at settings.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityUserSetBinding

class UserSettingActivity : ViewBindingActivity<ActivityUserSetBinding>() {

    lateinit var mStates: UserInfoStates

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(UserInfoStates::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyAppLog_${javaClass.simpleName}", "onCreate")
    }

    override fun onStart() {
        super.onStart()
        Log.d("MyAppLog_${javaClass.simpleName}", "onStart-${mStates.navigated}")
        // The flag starts false, and the null check skips the block if the State holds null.
        if (mStates.navigated.get() != null && !mStates.navigated.get()!!) {
            val targetId = intent.getIntExtra("USER_SET_ID", defaultId)
            val navHostFragment =
                findNavController(R.id.frgHostFragment)
            Log.d("MyAppLog_${javaClass.simpleName}", "onStart-${mStates.navigated}--$targetId")
            val graph =
                navHostFragment.navInflater.inflate(R.navigation.user_set_function_nav)
            // The start destination is replaced before the graph is assigned, since assigning it
            // navigates to the start destination.
            graph.setStartDestination(R.id.settingFragment)
            navHostFragment.graph = graph
            // Set only after the graph is installed, so an exception above leaves it false and a
            // later onStart tries again.
            mStates.navigated.set(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("MyAppLog_${javaClass.simpleName}", "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d("MyAppLog_${javaClass.simpleName}", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("MyAppLog_${javaClass.simpleName}", "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MyAppLog_${javaClass.simpleName}", "onDestroy")
    }

    /**
     * 一些共享的值或者复杂的状态可以放在该里面
     */
    class UserInfoStates : ViewModel() {
        val navigated = State(false)
    }

    companion object{
        const val defaultId = 0
    }

}
