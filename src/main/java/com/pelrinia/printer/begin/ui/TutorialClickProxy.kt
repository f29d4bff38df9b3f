/*
 * Handles the tutorial's skip and start actions. skip goes to the advertise screen only while the
 * tutorial is the current destination, logging any navigation error; startLink checks location
 * services, then each permission, then Bluetooth, and stops at the first one missing to ask for
 * it.
 */
package com.pelrinia.printer.begin.ui

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

/** 内部类：点击代理 */
class TutorialClickProxy(private val fragment: TutorialFragment) {

    fun skip() {
        try {
            val nav = NavHostFragment.findNavController(fragment)
            val dest = nav.currentDestination
            // A tap arriving after the screen has changed therefore does nothing.
            if (dest != null && dest.id == R.id.TutorialFragment) {
                fragment.nav().navigate(R.id.action_TutorialFragment_to_AdvertiseFragment)
            }
        } catch (e: IllegalArgumentException) {
            CommonUtils.logErrorWithTag("TutorialFragment", "skipClick e=" + e.message)
        }
    }

    fun startLink() {
        val context = fragment.requireContext()
        if (!CommonUtils.isLocationEnabled(context)) {
            CommonUtils.enableLocationService(fragment.requireActivity()) { LocationErrorToast(it as Exception) }
            return
        }
        // A null list checks nothing; one denied permission starts a request and ends the click.
        for (permission in (fragment.states.permissions.get() ?: ArrayList<String>())) {
            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                fragment.checkAndRequestPermissions()
                return
            }
        }
        CommonUtils.requestBluetoothEnable(
            fragment.requireContext(),
            fragment.settingsLauncher,
            OpenScanDeviceAction(fragment),
        )
    }
}
