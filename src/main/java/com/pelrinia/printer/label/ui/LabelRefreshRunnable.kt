/*
 * Runs deferred work for the label screens, chosen by type. Types 0 and 1 apply a pending size to
 * the attributes of the active text or date view, 2 to 5 refresh the label view's handles, and any
 * other type checks connectivity on the template screen. The activity is cast by type, so types 0
 * to 5 need a LabelActivity and the others a LabelTemplateActivity. Size changes go into the
 * shared LabelViewGroup attribute list and are saved only while the group reference still returns
 * a group.
 */
package com.pelrinia.printer.label.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.label.view.LabelViewGroup

// exec-class start: com.pelrinia.printer.label.ui.LabelRefreshRunnable
class LabelRefreshRunnable(val activity: ViewBindingActivity<*>, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val labelActivity = activity as LabelActivity
                val value = labelActivity.pendingTemplateRequest
                val contentView = labelActivity.mTextContentView
                val activeIndex = contentView.activeIndex //文字行
                // -1 means no view is active, so nothing changes. Otherwise every attribute whose
                // viewId equals the active index gets the value, and each match is saved and
                // recorded separately.
                if (activeIndex != -1) {
                    for (t in LabelViewGroup.sAttributes) {
                        if (t.viewId == activeIndex) {
                            t.textSize = value
                            // If the reference is null or its group is gone, the size is still set
                            // on the attribute but not saved.
                            LabelViewGroup.sGroupRef?.get()?.let { group ->
                                LabelViewGroup.saveAndRecord(group, t, 15)
                            }
                        }
                    }
                }
            }

            1 -> {
                val labelActivity = activity as LabelActivity
                // Same steps as type 0, but with the pending frame value and the date content
                // view's active index.
                val value = labelActivity.pendingFrameRequest
                val contentView = labelActivity.mDateContentView
                val activeIndex = contentView.activeIndex
                if (activeIndex != -1) {
                    for (t in LabelViewGroup.sAttributes) {
                        if (t.viewId == activeIndex) {
                            t.textSize = value
                            LabelViewGroup.sGroupRef?.get()?.let { group ->
                                LabelViewGroup.saveAndRecord(group, t, 15)
                            }
                        }
                    }
                }
            }

            2, 3, 4, 5 -> {
                val labelActivity = activity as LabelActivity
                labelActivity.mLabelView.updateHandles()
            }

            else -> {
                val templateActivity = activity as LabelTemplateActivity
                // 获取连接管理器
                val cm = templateActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var hasNetwork = false
                // Android 6.0+ 推荐写法
                run {
                    // The run block lets a missing network or missing capabilities exit early,
                    // which leaves hasNetwork false.
                    val network = cm.activeNetwork ?: return@run
                    val caps = cm.getNetworkCapabilities(network) ?: return@run
                    // Only NET_CAPABILITY_INTERNET is checked here; the connection does not have
                    // to be validated.
                    hasNetwork = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                CommonUtils.logDisabled("LabelTemplateActivity", "hasNetwork =$hasNetwork")
                if (hasNetwork) {
                    // With a network, the status view switches to content and the categories are
                    // requested. A null statusView skips only the view calls.
                    templateActivity.mLabelTemplateFragment.statusView?.showContent()
                    templateActivity.requestCategory()
                } else {
                    // Without a network, retry is wired to RetryClickListener type 1, which calls
                    // checkNetwork again, and then the no-network status and a toast are shown.
                    templateActivity.mLabelTemplateFragment.statusView?.setOnRetryClickListener(
                        RetryClickListener(
                            templateActivity,
                            1
                        )
                    )
                    templateActivity.mLabelTemplateFragment.statusView?.showNoNetwork()
                    val mes = templateActivity.getString(R.string.jy_message_11)
                    if (!TextUtils.isEmpty(mes)) {
                        CommonUtils.textView.text = mes
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                }
            }
        }
    }
}
// exec-class end: com.pelrinia.printer.label.ui.LabelRefreshRunnable
