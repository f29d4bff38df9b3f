/*
 * Hosts the scan-device navigation graph and picks its start destination from the SCAN_DEVICE_NAV
 * intent extra. onStart inflates and sets the graph only while the activity-scoped navigationDone
 * flag is false, then sets the flag so later onStart calls skip this step.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityScanDeviceBinding

class ScanDeviceActivity : ViewBindingActivity<ActivityScanDeviceBinding>() {
    class ScanDeviceStates : ViewModel() {
        val navigationDone = State(false)
    }

    lateinit var mStates: ScanDeviceStates

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(ScanDeviceStates::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyAppLog_" + "SCAN_DEVICE_NAV", "----" + intent.getIntExtra("SCAN_DEVICE_NAV", 0))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground. Because the flag lives in the ViewModel,
        // it also survives activity recreation on configuration change.
        if (mStates.navigationDone.get() == false) {
            val scanDeviceNav = intent.getIntExtra("SCAN_DEVICE_NAV", 0)

            // 获取 NavController
            val navHostFragment = findNavController(R.id.fl_scan_device)

            Log.d(
                "MyAppLog_" + "SCAN_DEVICE_NAV",
                "----" + scanDeviceNav
            )
            // 根据传递的标记设置目标节点
            var startDestinationId = R.id.ScanDeviceFragment
            // A value of 2 opens printDetails. A value of 1, the default 0 or any other value
            // keeps ScanDeviceFragment.
            when (scanDeviceNav) {
                1 -> startDestinationId = R.id.ScanDeviceFragment
                2 -> startDestinationId = R.id.printDetails
            }
            // 创建 Graph 并设置起始目标
            val graph = navHostFragment.navInflater.inflate(R.navigation.scan_device_nav_graph)
            graph.setStartDestination(startDestinationId)

            // 应用 Graph
            navHostFragment.graph = graph

            mStates.navigationDone.set(true)
        }
    }
}
