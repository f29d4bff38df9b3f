/*
 * Handles the rename popup's buttons: confirm passes a non-empty name to the popup's rename
 * callback and closes the popup, and any other action just closes it.
 */
package com.pelrinia.printer.label.window

import android.view.View
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

class LabelRenameClickListener(private val popupView: LabelRenamePopupView, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_CONFIRM -> {
                val content = popupView.etRename.text.toString()
                // An empty name keeps the popup open and shows tips_000005 through the shared
                // CommonUtils toast.
                if (content.isEmpty()) {
                    val tips = popupView.context.getString(R.string.tips_000005)
                    if (!tips.isNullOrEmpty()) {
                        CommonUtils.textView.text = tips
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                }
                else {
                    // With no callback set, rename is skipped but the popup still closes.
                    popupView.iLabelRenamePopupView?.rename(content)
                    popupView.dismiss()
                }
            }

            else -> popupView.dismiss()
        }
    }

    companion object {
        const val ACTION_CONFIRM = 0
    }
}
