/*
 * Activity whose companion holds the bundle keys and scan folder name used by the scan fragments;
 * its own state holder, ImgEditStates, is an empty ViewModel obtained at activity scope in
 * initViewModel.
 */
package com.pelrinia.printer.scan.ui

import androidx.lifecycle.ViewModel
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityScanImgBinding

class ScanImgActivity : ViewBindingActivity<ActivityScanImgBinding>() {
    private lateinit var mStates: ImgEditStates

    companion object {
        const val CUT_PATH = "CUT_PATH"
        const val NAV_SCAN_DOC_CHILD = "NAV_SCAN_DOC_CHILD"
        const val SCAN_ROOT_DIRECTORY = "scan_root_directory"
    }

    class ImgEditStates : ViewModel()

    override fun initViewModel() {
        // 创建stateViewModel实例
        mStates = getActivityScopeViewModel(ImgEditStates::class.java)
    }


}
