/*
 * Shows the about page, whose header text is either a firmware version passed in the fragment
 * arguments or, when none is given, the app's own version name. The page also observes the
 * firmware list result from its PrintRequester. On success it looks for entries whose equipment
 * name equals the current printer model, stores that entry's id in PrinterModelUtils and passes
 * the activity and this page's listener to FirmwareUpgradeManager. A failed result only closes the
 * loading popup.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentAboutUsBinding
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.viewmodel.FirmwareVersionModel
import com.pelrinia.printer.print.manager.FirmwareUpgradeManager
import com.pelrinia.printer.retrofit.bean.response.FirmwareDataResponse
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.bind.StateHolder

class AboutUsFragment : ViewBindingFragment<FragmentAboutUsBinding>() {

    /**
     * Must be assigned in initViewModel before initDataBinding or onViewCreated read it, or the
     * lateinit access throws.
     */
    lateinit var mStates: AboutUsStates

    val printRequester: PrintRequester = PrintRequester()

    lateinit var mFirmwareVersionModel: FirmwareVersionModel

    // FirmwareUpgradeManager holds the listener only weakly: the page keeps it until the printer answers.
    val firmwareUpgradeListener = AboutUsFirmwareUpgradeListener(this)

    class AboutUsStates : StateHolder() {
        val versionText = State("")
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            this.click = AboutUsClickHandler(this@AboutUsFragment)
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(AboutUsStates::class.java)
        // Application scope, so this FirmwareVersionModel instance is shared with other screens
        // rather than tied to this page.
        mFirmwareVersionModel = getApplicationScopeViewModel(FirmwareVersionModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.backgroundColor.set(R.color.quick_buy_background)
        mStates.toolbarTitle.set(getString(R.string.user_item_about_name))

        // A missing or empty argument falls through to the app version text; "1.2.3" gives the
        // firmware_version label followed by ": 1.2.3".
        val firmwareVersion = arguments?.getString("FIRMWARE_VERSION")
        if (!firmwareVersion.isNullOrEmpty()) {
            // 使用传递过来的固件版本号
            mStates.versionText.set("${getString(R.string.firmware_version)}: $firmwareVersion")
        } else {
            // 如果没有传递固件版本号，则显示应用版本号
            val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            mStates.versionText.set(
                "${getString(R.string.about_us_version)} ${packageInfo.versionName}"
            )
        }

        printRequester.mFirmwareDataResult.observe(viewLifecycleOwner) { t: DataResult<FirmwareDataResponse> ->
            if (t.responseStatus.isSuccess) {
                val deviceList = t.result.data
                if (deviceList.isNotEmpty()) {
                    deviceList.forEach {
                        // Every matching entry, not just the first, overwrites paperWidthIndex and
                        // starts another firmwareUpgradeIfNeed call.
                        if (it.equipmentName == PrinterModelUtils.model){
                            PrinterModelUtils.paperWidthIndex = it.equipmentId
                            FirmwareUpgradeManager.firmwareUpgradeIfNeed(requireActivity(),firmwareUpgradeListener)
                        }
                    }
                }
            } else {
                // On failure nothing is shown to the user; the loading popup is only dismissed.
                PopupUtils.dismissLoadingPopup()
            }
        }
    }
}
