/*
 * Handles one page of frame results and sets the pageLoading code on the activity's mStates: 0
 * when the page has items, 2 when the first page comes back empty, 4 for a "404" response code and
 * 3 for any other failure.
 */
package com.pelrinia.printer.label.ui

import app.callback.UnaryFunction
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class BorderPageCallback(private val labelActivity: LabelActivity) : UnaryFunction<DataResult<CategoryPageResponse>> {

    override fun invoke(result: DataResult<CategoryPageResponse>) {
        if (result.responseStatus.isSuccess) {
            val data = result.result.data.list
            val states = labelActivity.mStates
            // framePage counts as 1 when unset, so an empty page after the first leaves
            // pageLoading unchanged.
            val page = states.framePage.get() ?: 1
            // A non-empty page is appended to frameList, and the adapter receives all loaded
            // items.
            if (!data.isNullOrEmpty()) {
                states.pageLoading.set(0)
                val frames = states.frameList.get() ?: mutableListOf()
                frames.addAll(data)
                // The adapter gets a copy, so later appends to frames don't reach its data
                // directly.
                labelActivity.mBorderContentAdapter.setData(frames.toMutableList())
            } else if (data.isNullOrEmpty() && page == 1) {
                states.pageLoading.set(2)
            }
        } else {
            if (result.responseStatus.responseCode == "404") {
                labelActivity.mStates.pageLoading.set(4)
            } else {
                labelActivity.mStates.pageLoading.set(3)
            }
        }
    }

}
