/*
 * Runs the entry screen for document scanning, with two click handlers bound through data binding.
 * One opens the camera screen and the other opens the document screen. The camera route requires
 * the CAMERA permission first. mStates is lateinit and is created in initViewModel, so that must
 * run before initDataBinding or onViewCreated reads it. If the user refuses the permission, the
 * app opens the system settings page for this app instead of asking again.
 */
package com.pelrinia.printer.scan.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.binding.BackClickListener
import com.bumptech.glide.PrinterUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanMainBinding
import com.pelrinia.printer.util.bind.StateHolder

class ScanMainFragment : ViewBindingFragment<FragmentScanMainBinding>() {

    class ScanMainStates : StateHolder()

    private lateinit var mStates: ScanMainStates

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ScanMainStates::class.java)
    }

    override fun initDataBinding() {
        // When the binding is null, no view model or click handler is attached.
        mBinding?.let {
            it.setVm(mStates)
            it.setClick(ClickProxy())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.app_name_doc_scan))
    }

    /**
     * The launcher is registered as a property initializer so it exists from construction.
     * registerForActivityResult has to be called before the fragment is started.
     */
    private val requestCameraPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Navigates only if every requested permission was granted. An empty result map means
            // the request was cancelled, so nothing happens. Any denial opens the app's settings page
            // instead of asking again.
            if (it.isEmpty()) return@registerForActivityResult
            if (it.values.all { granted -> granted }) {
                nav().navigate(R.id.action_scanMain_to_scanCamera)
            } else {
                openAppPermissionSettings()
            }
        }


    inner class ClickProxy : BackClickListener() {
        override fun backClick() {
            requireActivity().finish()
        }

        // 打开相机
        fun imgClick() {
            // When permission is already granted, this logs the event and navigates. When it is
            // not, the launcher's callback navigates after a grant, and that path logs nothing.
            if (isCameraPermissionGranted()) {
                PrinterUtil.logEvent("nada_scan1_click_d80")
                nav().navigate(R.id.action_scanMain_to_scanCamera)
            } else {
                requestCameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }

        // 打开文档
        fun docClick() {
            PrinterUtil.logEvent("nada_scan2_click_d80")
            nav().navigate(R.id.action_scanMain_to_scanDoc)
        }

    }

    /**
     * 检查是否有相机权限
     */
    private fun isCameraPermissionGranted(): Boolean {
        // all() on this one-item list returns true only when CAMERA itself is granted. Any
        // permission added here would also have to be granted.
        val requiredPermissions =
            listOf(Manifest.permission.CAMERA)
        return requiredPermissions.all {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun openAppPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: URI built from this app's package name opens the settings screen on
            // this app's own details page.
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }


}
