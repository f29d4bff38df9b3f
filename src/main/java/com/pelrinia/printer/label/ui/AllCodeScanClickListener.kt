/*
 * Routes a click on an AllCodeScanActivity view by its mode: mode 0 opens picture selection, and
 * any other mode finishes the activity.
 */
package com.pelrinia.printer.label.ui

import android.view.View

class AllCodeScanClickListener(private val activity: AllCodeScanActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.selectPicture()
            }

            else -> {
                activity.finish()
            }
        }
    }

}
