/*
 * Handles the answer to the delete confirmation in the label record screen. On confirm, it clears
 * the screen's data flags in manage mode, leaves select mode and sends the selected rows' template
 * ids to the batch delete request. On cancel, it shows the cancel text in a short toast.
 */
package com.pelrinia.printer.label.ui

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean
import com.pelrinia.printer.util.PrinterUtils

class DeleteConfirmCallback(
    private val activity: LabelRecordActivity
) : (Boolean) -> Unit {
    override fun invoke(isTrue: Boolean) {
        if (isTrue) {
            // 点击了确定

            if (activity.manageMode) {
                activity.mStates.hasData.set(false)
                activity.mStates.showEmpty.set(true)

                PrinterUtils.setViewEnabledWithAlpha(activity.mBinding.tvManage, false)
            }

            LabelRecordActivity.setSelectAll(activity, false)

            // Only rows whose isSelect flag is set give their templateId. With none selected, the
            // request gets an empty list.
            val  list = (activity.mLabelRecordAdapter.dataList as MutableList<CategoryPageBean>)

            val selecteId = list.filter {
                it.isSelect
            }.map {
                it.templateId
            }

            activity.requester.batchDeleteTemplate(selecteId)



        } else {
            // 点击了取消
            val string = activity.getString(R.string.common_label_record_colect_btn_cancel)
            // The shared toast is reused by changing its text view, so nothing is shown if the
            // resource is empty.
            if (!string.isNullOrEmpty()) {
                CommonUtils.textView.text = string
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }
}
