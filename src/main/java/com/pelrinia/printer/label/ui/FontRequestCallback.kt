/*
 * Takes one page of typeface results, appends it to typefaceList, hands that same list to both
 * typeface adapters and refreshes them. On any success pageLoading is set to 0 before the data is
 * checked. It becomes 2 for an empty first page, and 4 or 3 on failure, depending on whether the
 * response code is "404".
 */
package com.pelrinia.printer.label.ui

import app.callback.UnaryFunction
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class FontRequestCallback(private val labelActivity: LabelActivity) : UnaryFunction<DataResult<CategoryPageResponse>> {
    override fun invoke(result: DataResult<CategoryPageResponse>) {
        val states = labelActivity.mStates
        if (result.responseStatus.isSuccess) {
            states.pageLoading.set(0)
            val resultData = result.result
            val data = resultData.data.list.toMutableList()
            val page = states.typefacePage.get() ?: 1
            // placeholder entry placed at the head of the typeface list
            val def = CategoryPageResponse.Data.CategoryPageBean(
                0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "", 0, 0, 1, "", 0, "", 0, "", 0.0, true
            )
            if (data.isNotEmpty()) {
                val categoryPageBeans = states.typefaceList.get() ?: mutableListOf()
                // def goes in only while the list is still empty, so it stays at index 0 and is
                // not repeated by later pages.
                if (categoryPageBeans.isEmpty()) {
                    categoryPageBeans.add(0, def)
                }
                categoryPageBeans.addAll(data)
                // Both adapters and typefaceList share one list instance, so a change to it shows
                // in both adapters.
                labelActivity.mAdapterTypeface.items = categoryPageBeans
                labelActivity.mDateTypefaceAdapter.items = categoryPageBeans
                states.typefaceList.set(categoryPageBeans)
                labelActivity.mAdapterTypeface.notifyDataSetChanged()
                labelActivity.mDateTypefaceAdapter.notifyDataSetChanged()
            } else if (data.isEmpty() && page == 1) {
                states.pageLoading.set(2)
            }
        } else {
            if (result.responseStatus.responseCode == "404") {
                states.pageLoading.set(4)
            } else {
                states.pageLoading.set(3)
            }
        }
    }

}
