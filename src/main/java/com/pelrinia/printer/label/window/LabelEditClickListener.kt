/*
 * Handles the buttons of the label edit popup. edit_position picks the action, and every case
 * dismisses the popup.
 */
package com.pelrinia.printer.label.window

import android.view.View

class LabelEditClickListener(private val labelEditPopupView: LabelEditPopupView, private val edit_position: Int) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        when (edit_position) {
            // Position 0 only closes the popup.
            0 -> {
                labelEditPopupView.dismiss()
            }
            1 -> {
                // When iLabelEditPopupView is null, rename is skipped but the popup still closes.
                getICallback()?.rename()
                labelEditPopupView.dismiss()
            }
            else -> {
                getICallback()?.deleteRecord()
                labelEditPopupView.dismiss()
            }
        }
    }

    private fun getICallback(): LabelItemActionListener? {
        return labelEditPopupView.iLabelEditPopupView
    }
}
