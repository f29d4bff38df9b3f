/*
 * Reports the outcome of a save according to mode: mode 0 shows a success or failure toast, and
 * any other mode finishes the DiyActivity.
 */
package com.pelrinia.printer.diy.ui

import android.text.TextUtils
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.util.save.ResultListener

class SaveResultListener(private val activity: DiyActivity, private val mode: Int) : ResultListener {
    override fun onResult(success: Boolean) {
        // 模式0提示结果，其他模式关闭页面
        when (mode) {
            0 -> {
                if (success) {
                    var feedbackMessage = activity.getString(R.string.share_success)
                    // A toast appears only when the resource string is non-empty.
                    if (!TextUtils.isEmpty(feedbackMessage)){
                        CommonUtils.showToast(feedbackMessage, false)
                    }
                } else {
                    var feedbackMessage = activity.getString(R.string.share_fail)
                    if (!TextUtils.isEmpty(feedbackMessage)){
                        CommonUtils.showToast(feedbackMessage, false)
                    }
                }
            }
            else -> activity.finish()
        }
    }
}
