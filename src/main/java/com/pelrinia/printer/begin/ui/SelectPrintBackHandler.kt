/*
 * Picks the back action for SelectPrintFragment: a deleted-equipment flag opens device scanning
 * and pops back, otherwise userSetId decides between popping the back stack and finishing the
 * activity.
 */
package com.pelrinia.printer.begin.ui

import android.content.Intent
import app.binding.BackClickListener
import com.pelrinia.printer.diy.ui.ScanDeviceActivity

/** 自定义 BackClickListener：根据状态判断返回行为 */
class SelectPrintBackHandler(
    val fragment: SelectPrintFragment,
) : BackClickListener() {

    override fun backClick() {
        when {
            fragment.mEquipmentModel.equipmentDeleteResult.value == true -> {
                val intent = Intent(fragment.requireContext(), ScanDeviceActivity::class.java)
                intent.putExtra("SCAN_DEVICE_NAV", 1)
                intent.putExtra("SCAN_DEVICE_SKIP", true)
                fragment.startActivity(intent)
                fragment.nav().popBackStack()
            }
            // Elvis binds tighter than ==, so null counts as 0: null or 0 pops back, while 5
            // finishes the activity.
            fragment.mStates.userSetId.get() ?: 0 == 0 -> fragment.nav().popBackStack()
            else -> fragment.requireActivity().finish()
        }
    }
}
