/*
 * Runs the tutorial's setup screen. It fills its TutorialStates with the runtime permissions to
 * request and with banner entries for the supported equipment, then binds the layout to those
 * states and to a TutorialClickProxy. Three result launchers feed scan-device, settings and
 * permission results into TutorialResultHandler, told apart by kinds 0, 1 and 2. states is
 * lateinit, so initViewModel has to have run before initDataBinding or onViewCreated reads it.
 * Whenever the application-scoped EquipmentModel emits an equipmentDeleteResult while this
 * fragment is the current destination, it navigates on through action_start.
 */
package com.pelrinia.printer.begin.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.callback.ActionCallback
import androidx.navigation.fragment.NavHostFragment
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.window.TutorialPermissionPopupView
import com.pelrinia.printer.databinding.FragmentTutorial2Binding
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.begin.bean.TutorialBanner
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.util.EquipmentUtils
import com.pelrinia.printer.util.PopupUtils

class TutorialFragment : ViewBindingFragment<FragmentTutorial2Binding>() {
    
    lateinit var states: TutorialStates
    lateinit var equipmentModel: EquipmentModel
    
    /**
     * Launchers are registered as field initializers because registration must happen before the
     * fragment is created; kind 0 marks results from the scan screen.
     */
    val scanDeviceLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TutorialResultHandler(this, 0)
    )
    /**
     * Kind 1 result path; unlike the scan launcher, its input type is nullable.
     */
    val settingsLauncher: ActivityResultLauncher<Intent?> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TutorialResultHandler(this, 1)
    )
    /**
     * Kind 2 receives the grant map for the requested permissions.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        TutorialResultHandler(this, 2)
    )
    
    /**
     * 检查并请求权限
     * 请求所有需要的权限
     */
    fun checkAndRequestPermissions() {
        // 从状态中获取权限列表
        val permissions = states.permissions.get() ?: mutableListOf()
        // 检查是否有权限未授予
        val hasUnauthorizedPermissions = permissions.any {
            // any stops at the first permission that is not granted; an empty list yields false,
            // so the else branch launches with an empty array.
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        
        // If any permission is missing, the popup is shown first and the system request only
        // starts once its callback fires.
        if (hasUnauthorizedPermissions) {
            // 显示权限申请弹窗
            val view = TutorialPermissionPopupView(requireContext())
            view.version = ""
            // The list is read again when the callback runs, so it uses whatever
            // states.permissions holds at that moment.
            view.callback = ActionCallback {
                // 弹窗回调后请求权限
                val permissions = states.permissions.get() ?: mutableListOf()
                permissionLauncher.launch(permissions.toTypedArray())
            }
            PopupUtils.showCenterPopup(view, true, true)
        } else {
            // 直接请求权限
            val permissions = states.permissions.get() ?: mutableListOf()
            // The launcher still runs when everything is already granted, so TutorialResultHandler
            // kind 2 is reached on this path too.
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }
    
    
    /**
     * Opens ScanDeviceActivity for a result through scanDeviceLauncher, passing SCAN_DEVICE_NAV =
     * 1 and SCAN_DEVICE_SKIP = true as extras; OpenScanDeviceAction calls this.
     */
    fun openScanDevice() {
        scanDeviceLauncher.launch(
            Intent(requireContext(), ScanDeviceActivity::class.java).apply {
                putExtra("SCAN_DEVICE_NAV", 1)
                putExtra("SCAN_DEVICE_SKIP", true)
            }
        )
    }
    
    /**
     * Binds the layout to the fragment-scoped states and routes clicks to a TutorialClickProxy
     * holding this fragment.
     */
    override fun initDataBinding() {
        mBinding?.run {
            vm = states
            pageClickListener = EmptyPageClickListener()
            click = TutorialClickProxy(this@TutorialFragment)
        }
    }
    
    /**
     * states lives in this fragment's scope, while equipmentModel is shared at application scope,
     * so a deletion result posted from elsewhere in the app reaches the observer in onViewCreated.
     */
    override fun initViewModel() {
        states = getFragmentScopeViewModel(TutorialStates::class.java)
        equipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化权限列表
        val permissions = mutableListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // Android 12 (API 31, S) introduced the BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime
        // permissions; below that level only the two location permissions are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }
        states.permissions.set(permissions)
        // The supported models: kept for the scan screen, which lists only these, and shown on the banner.
        EquipmentUtils.getEquipmentList { list -> states.deviceList.set(list.map { TutorialBanner(R.drawable.ic_device, it.equipmentName) }.toMutableList()) }
        
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        equipmentModel.equipmentDeleteResult.observe(viewLifecycleOwner, FunctionObserver {
            try {
                // 检查Fragment是否已经附加到Activity
                if (!isAdded) return@FunctionObserver
                val navController = NavHostFragment.findNavController(this@TutorialFragment)
                val currentDestination = navController.currentDestination
                // Navigating only while TutorialFragment is the current destination keeps
                // action_start from being resolved from a destination that lacks it; such a
                // failure throws IllegalArgumentException, which the catch logs.
                if (currentDestination?.id == R.id.TutorialFragment) {
                    nav().navigate(R.id.action_start)
                }
            } catch (e: IllegalArgumentException) {
                // 导航失败时输出错误日志
                e.printStackTrace()
            }
        })
    }
    
    /**
     * Per-fragment UI state bound into the layout as vm; step starts at 0, and title and btnStr
     * start empty.
     */
    class TutorialStates : ViewModel() {
        val deviceList = State(mutableListOf<TutorialBanner>())
        val permissions = State(mutableListOf<String>())
        val title = State<String?>("")
        val btnStr = State<String?>("")
        val step = State(0)
    }
}
