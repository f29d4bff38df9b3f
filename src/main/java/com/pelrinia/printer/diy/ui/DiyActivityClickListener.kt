/*
 * Routes clicks on the attached view to DiyActivity's exit confirmation.
 */
package com.pelrinia.printer.diy.ui

import android.view.View

class DiyActivityClickListener(private val activity: DiyActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        activity.confirmExit()
    }

}
