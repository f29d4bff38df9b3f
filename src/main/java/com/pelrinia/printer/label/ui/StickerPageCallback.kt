/*
 * Applies one page of sticker results to the sticker screen state. A per-category cache map in the
 * shared states holds the pages loaded so far. The first page creates a category's entry, later
 * pages are appended to it, and the adapter always gets the whole cached list. Failures and an
 * empty first page only set the page loading state.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

internal class StickerPageCallback(private val activity: LabelActivity) : app.callback.UnaryFunction<DataResult<CategoryPageResponse>> {

    // page states: 0 loaded, 2 no result, 4 not found, 3 request failed
    override fun invoke(it: DataResult<CategoryPageResponse>) {
        if (it.responseStatus.isSuccess()) {
            activity.mStates.pageLoading.set(0)
            val list = it.result.data.list.toMutableList()
            val map = activity.mStates.stickerMap.get()
            // A missing category id falls back to 0, and a missing page falls back to 1.
            val categoryId = activity.mStates.stickerCategoryId.get() ?: 0
            val pageValue = activity.mStates.stickerPage.get() ?: 1
            if (list.isNotEmpty()) {
                // A null map drops the page, although the loading state was already set to 0.
                map?.let { tmp ->
                    val value = tmp[categoryId]
                    // For example, page 1 with no cached entry stores the list as that category's
                    // cache. Page 3 with no entry matches neither branch and is dropped.
                    if (pageValue == 1 && value == null) {
                        tmp[categoryId] = list
                        activity.mStates.stickerMap.set(tmp)
                        activity.mStickerContentAdapter.setData(list)
                    }
                    // An existing entry is extended whatever the page number, and the adapter gets
                    // a copy of the full list.
                    value?.let { cache ->
                        cache.addAll(list)
                        tmp[categoryId] = cache
                        activity.mStates.stickerMap.set(tmp)
                        activity.mStickerContentAdapter.setData(cache.toMutableList())
                    }
                }
            } else {
                // An empty later page leaves the state at the 0 set above.
                if (list.isEmpty() && pageValue == 1) {
                    activity.mStates.pageLoading.set(2)
                }
            }
        } else {
            // The response code is compared as the string "404".
            if (it.responseStatus.responseCode == "404") {
                activity.mStates.pageLoading.set(4)
            } else {
                activity.mStates.pageLoading.set(3)
            }
        }
    }
}
