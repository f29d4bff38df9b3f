/*
 * Handles taps on the label print popup's buttons, with one listener per button and the action
 * code choosing what a tap does. The stepper actions pass the current count as a string to
 * adjustByOne, then write the result back to both the popup field and its displayed view. Confirm
 * checks the page range when the page fields are shown, and once the range passes it disables the
 * confirm button. Dismiss closes the popup.
 */
package com.pelrinia.printer.label.window

import android.view.View
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.label.window.LabelPrintPopupView.Companion.adjustByOne

class LabelPrintClickListener(private val popupView: LabelPrintPopupView, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_DISMISS -> popupView.dismiss()
            ACTION_PLUS_HORIZONTAL -> popupView.apply {
                horizontallyNum = adjustByOne(horizontallyNum.toString(), true)
                tvHorizontallyNum.text = horizontallyNum.toString()
            }
            ACTION_MINUS_HORIZONTAL -> popupView.apply {
                horizontallyNum = adjustByOne(horizontallyNum.toString(), false)
                tvHorizontallyNum.text = horizontallyNum.toString()
            }
            ACTION_PLUS_VERTICAL -> popupView.apply {
                verticallyNum = adjustByOne(verticallyNum.toString(), true)
                tvVerticallyNum.text = verticallyNum.toString()
            }
            ACTION_MINUS_VERTICAL -> popupView.apply {
                verticallyNum = adjustByOne(verticallyNum.toString(), false)
                tvVerticallyNum.text = verticallyNum.toString()
            }
            ACTION_MINUS_COPIES ->  popupView.apply {
                // The copies field is written with plain setText, so any TextWatcher on
                // etCopiesNum sees the new value, and the cursor is then moved to the end.
                copiesNum = adjustByOne(copiesNum.toString(), false)
                etCopiesNum.setText(copiesNum.toString())
                etCopiesNum.setSelection(etCopiesNum.text.length)
            }
            ACTION_CONFIRM -> {
                // The page range is only checked while pageShow is true; otherwise the button is
                // disabled straight away.
                if (popupView.pageShow) {
                    val start = popupView.etStart.text.toString()
                    val end = popupView.etEnd.text.toString()
                    when {
                        // An empty start or end shows tips_000005 through the shared CommonUtils
                        // toast, whose message goes on CommonUtils.textView, and nothing shows if
                        // the string resolves empty.
                        start.isEmpty() || end.isEmpty() -> {
                            val tips = popupView.context.getString(R.string.tips_000005)
                            if (!tips.isNullOrEmpty()) {
                                CommonUtils.textView.text = tips
                                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                CommonUtils.toast.show()
                            }
                        }
                        // The fields are compared as integers, so start "5" with end "3" shows
                        // tips_000012, while "3" to "5" or "5" to "5" falls through to disabling
                        // the button.
                        start.toInt() > end.toInt() -> {
                            val tips = popupView.context.getString(R.string.tips_000012)
                            if (!tips.isNullOrEmpty()) {
                                CommonUtils.textView.text = tips
                                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                CommonUtils.toast.show()
                            }
                        }
                        else -> PrinterUtils.setViewEnabledWithAlpha(popupView.btnConfirm, false)
                    }
                } else PrinterUtils.setViewEnabledWithAlpha(popupView.btnConfirm, false)
            }
            // ACTION_PLUS_COPIES and any other value
            else -> popupView.apply {
                copiesNum = adjustByOne(copiesNum.toString(), true)
                etCopiesNum.setText(copiesNum.toString())
                etCopiesNum.setSelection(etCopiesNum.text.length)
            }
        }
    }

    /**
     * Action codes run from 0 to 7, and ACTION_PLUS_COPIES has no branch of its own, so the else
     * branch serves it.
     */
    companion object {
        const val ACTION_CONFIRM = 0
        const val ACTION_DISMISS = 1
        const val ACTION_MINUS_HORIZONTAL = 2
        const val ACTION_PLUS_HORIZONTAL = 3
        const val ACTION_MINUS_VERTICAL = 4
        const val ACTION_PLUS_VERTICAL = 5
        const val ACTION_MINUS_COPIES = 6
        const val ACTION_PLUS_COPIES = 7
    }
}
