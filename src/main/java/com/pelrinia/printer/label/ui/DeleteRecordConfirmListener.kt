/*
 * Runs after the user confirms deleting one template record. It records the template in state,
 * marks the matching adapter rows as selected, and asks the requester to batch-delete a list that
 * holds only that id.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.ConfirmCallback

/**
 * 调用方式：DeleteRecordConfirmListener(this, template)
 *
 * activity 是调用者的上下文，template 是要删除的模板
 */
class DeleteRecordConfirmListener(
    private val activity: LabelRecordActivity,
    private val template: CategoryPageResponse.Data.CategoryPageBean
) : ConfirmCallback {

    /**
     * 取消，什么都不做
     */
    override fun cancel() {
    }

    /**
     * 确定删除
     */
    override fun confirm() {
        activity.mStates.pageBean.set(template)

        val ids = ArrayList<Int>()
        ids.add(template.templateId)
        // Every row with the same id is marked, not just the first, so duplicate rows are all
        // flagged.
        for (bean in activity.mLabelRecordAdapter.dataList as List<CategoryPageResponse.Data.CategoryPageBean>) {
            // 如果匹配到相同的 id
            if (template.templateId == bean.templateId) {
                bean.isSelect = true
            }
        }

        // 调用接口请求删除
        activity.requester.batchDeleteTemplate(ids)
    }
}
