/*
 * Stores a successful, non-empty template list as the category list and, when a size dialog was
 * requested for after loading, opens that dialog once.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

internal class LabelTemplateCallback(private val activity: LabelActivity) : app.callback.UnaryFunction<DataResult<LabelTemplateResponse>> {

    override fun invoke(it: DataResult<LabelTemplateResponse>) {
        if (it.responseStatus.isSuccess()) {
            val tags = it.result.data.list
            // An unset flag counts as false, so no dialog opens.
            val showSize = activity.mStates.showSizeOnLoad.get() ?: false
            if (tags.isNotEmpty()) {
                activity.mStates.categoryList.set(tags)
                if (showSize) {
                    activity.showSizeDialog()
                    activity.mStates.showSizeOnLoad.set(false)
                }
            }
        } else {
            // A failed request drops the pending dialog request, while an empty success keeps it
            // for a later load.
            activity.mStates.showSizeOnLoad.set(false)
        }
    }
}
