/*
 * Shows whether the location, camera and storage permissions are granted and lets the user request
 * them. Each permission has four State fields (text, icon, icon colour and button label) that
 * start in the denied look. They are switched to the granted look either in onViewCreated, from a
 * direct permission check, or in handlePermissionResult, when one of the three launchers returns.
 * Each launcher passes a fixed index (0 for location, 1 for camera, 2 for storage) so that a
 * single handler can pick the section to update. If a denied permission can no longer be asked
 * for, the page shows a toast and opens the app's system settings page one second later.
 */
package com.pelrinia.printer.user.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.diy.panel.TaskRunnable
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentAccessRightBinding
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccessRightFragment : ViewBindingFragment<FragmentAccessRightBinding>() {

    lateinit var mStates: AccessRightStates
    /**
     * Launchers are created in field initializers because registerForActivityResult must be called
     * while the fragment is being initialised; registering after it is created throws.
     */
    @JvmField val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            handlePermissionResult(permissions, 0)
        }

    @JvmField val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            handlePermissionResult(permissions, 1)
        }

    @JvmField val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            handlePermissionResult(permissions, 2)
        }

    /**
     * Defaults describe the denied state; onViewCreated and handlePermissionResult only ever move
     * a section to the granted look, never back.
     */
    class AccessRightStates : StateHolder() {
        // 位置信息权限状态
        val locationText = State("")
        val locationIcon = State(R.drawable.ic_denied)
        val locationIconColor = State(R.color.permission_not_granted_text)
        val locationButtonText = State(R.string.go_to_open)

        // 手机摄像头信息权限状态
        val cameraText = State("")
        val cameraIcon = State(R.drawable.ic_denied)
        val cameraIconColor = State(R.color.permission_not_granted_text)
        val cameraButtonText = State(R.string.go_to_open)

        // 手机储存信息权限状态
        val storageText = State("")
        val storageIcon = State(R.drawable.ic_denied)
        val storageIconColor = State(R.color.permission_not_granted_text)
        val storageButtonText = State(R.string.go_to_open)
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            this.click = AccessRightClickHandler(this@AccessRightFragment)
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(AccessRightStates::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("MyAppLog_AccessRightFragment","onViewCreated--$mStates")
        // 标题设置
        mStates.toolbarTitle.set(getString(R.string.access_right))
        
        // 默认状态 - 未获取文案
        mStates.locationText.set(getString(R.string.not_obtained))
        // Only the text is reset on each view creation; icons, colours and button labels are set
        // only when granted, so otherwise they keep whatever this state object already holds.
        mStates.cameraText.set(getString(R.string.not_obtained))
        mStates.storageText.set(getString(R.string.not_obtained))
        
        // 检查位置权限状态
        if (hasLocationPermission()) {
            mStates.locationText.set(getString(R.string.obtained))
            mStates.locationIcon.set(R.drawable.ic_granted)
            mStates.locationIconColor.set(R.color.permission_granted_text)
            mStates.locationButtonText.set(R.string.manage)
        }
        
        // 检查相机权限状态 - 使用ContextCompat直接检查
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            mStates.cameraText.set(getString(R.string.obtained))
            mStates.cameraIcon.set(R.drawable.ic_granted)
            mStates.cameraIconColor.set(R.color.permission_granted_text)
            mStates.cameraButtonText.set(R.string.manage)
        }
        
        // 检查存储权限状态
        if (hasStoragePermission()) {
            mStates.storageText.set(getString(R.string.obtained))
            mStates.storageIcon.set(R.drawable.ic_granted)
            mStates.storageIconColor.set(R.color.permission_granted_text)
            mStates.storageButtonText.set(R.string.manage)
        }
        // Posts TaskRunnable(this, 26) to clOpen1 with a 100 ms delay; mBinding is asserted
        // non-null here, so the view must already be bound.
        mBinding!!.clOpen1.postDelayed(TaskRunnable(this, 26), 100)
    }

    /**
     * 检查位置权限
     */
    fun hasLocationPermission(): Boolean {
        // Both permissions must be granted: coarse alone, for example with fine denied, makes
        // all() return false.
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 检查存储权限
     */
    fun hasStoragePermission(): Boolean {
        // On API 33 and above only READ_MEDIA_IMAGES is checked, and below that only
        // READ_EXTERNAL_STORAGE; no other media permission is considered.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 需要特定的媒体权限
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 处理权限请求结果
     */
    private fun handlePermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>, permissionType: Int) {
        // The launcher returns an empty map when the request is cancelled or nothing was asked,
        // and the screen is then left unchanged.
        if (permissions.isEmpty()) return
        // Example: {COARSE=true, FINE=false} gives allGranted false, so the location section stays
        // denied and the rationale check runs.
        val allGranted = permissions.entries.all {
            it.value
        }

        when (permissionType) {
            0 -> { // 位置权限
                if (allGranted) {
                    mStates.locationText.set(getString(R.string.obtained))
                    mStates.locationIcon.set(R.drawable.ic_granted)
                    mStates.locationIconColor.set(R.color.permission_granted_text)
                    mStates.locationButtonText.set(R.string.manage)
                } else {
                    // 检查是否是"不再询问"
                    val shouldShowRationale = permissions.keys.any { permission ->
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
                    }
                    
                    // After a denial, shouldShowRequestPermissionRationale returns false for a
                    // permission the user will no longer be asked for. If it is false for every
                    // requested key the user is sent to settings; if any key returns true, only a
                    // short toast is shown.
                    if (!shouldShowRationale) {
                        // 用户选择了"不再询问"，引导到系统设置
                        showPermissionSettingsDialog(getString(R.string.access_location_info_tips))
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> { // 相机权限
                if (allGranted) {
                    mStates.cameraText.set(getString(R.string.obtained))
                    mStates.cameraIcon.set(R.drawable.ic_granted)
                    mStates.cameraIconColor.set(R.color.permission_granted_text)
                    mStates.cameraButtonText.set(R.string.manage)
                } else {
                    // 检查是否是"不再询问"
                    val shouldShowRationale = permissions.keys.any { permission ->
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
                    }
                    
                    if (!shouldShowRationale) {
                        // 用户选择了"不再询问"，引导到系统设置
                        showPermissionSettingsDialog(getString(R.string.access_camera_info_tips))
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> { // 存储权限
                if (allGranted) {
                    // 检查权限状态
                    if (hasStoragePermission()) {
                        mStates.storageText.set(getString(R.string.obtained))
                        mStates.storageIcon.set(R.drawable.ic_granted)
                        mStates.storageIconColor.set(R.color.permission_granted_text)
                        mStates.storageButtonText.set(R.string.manage)
                    }
                } else {
                    // 检查是否是"不再询问"
                    val shouldShowRationale = permissions.keys.any { permission ->
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
                    }

                    if (!shouldShowRationale) {
                        // 用户选择了"不再询问"，引导到系统设置
                        showPermissionSettingsDialog(getString(R.string.access_storage_info_tips))
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * 提示权限已被拒绝，并跳转到系统设置页面
     * @param permissionName 权限名称，用于个性化提示
     */
    private fun showPermissionSettingsDialog(permissionName: String) {
        // permissionName is the tip text supplied by the caller and is inserted into the
        // permanently-denied message.
        Toast.makeText(
            requireContext(),
            String.format(getString(R.string.permission_denied_permanently, permissionName)),
            Toast.LENGTH_SHORT
        ).show()
        
        // 延迟1秒后自动跳转到设置页面，让用户有时间看到提示
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the jump to settings is cancelled if the
            // fragment is destroyed before the second has passed.
            delay(1000)
            openAppSettings()
        }
    }

    /**
     * 打开应用设置页面
     */
    fun openAppSettings() {
        // Opens the system details page for this app's own package, where the user can change its
        // permissions.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }
}
