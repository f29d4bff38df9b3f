/*
 * Handles a load-more pull on the template list. It takes the next page after the fragment's page
 * index, reads the category and the label size stored for the current printer model, requests that
 * page with the size, then ends the load-more state.
 */
package com.pelrinia.printer.label.ui

import prefs.PrefsHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.PrinterModelUtils

class LabelTemplateLoadMoreListener(private val fragment: LabelTemplateFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A null index counts as 1, so the first load-more asks for page 2.
        val page = (fragment.mStates.pageIndex.get() ?: 1) + 1
        val categoryId = fragment.mStates.categoryId.get() ?: 0

        // Size saved for the current printer model
        val gson = com.google.gson.Gson()
        val key = "KEY_CATEGORY_SIZE_" + PrinterModelUtils.model
        val sizeJson = PrefsHolder.mSp.getString(key, "")!!
        // A missing key yields an empty string, which Gson parses to null, so the request falls
        // back to a 0 by 0 size.
        var sizeData = gson.fromJson(sizeJson, SizeResponse.SizeData::class.java)
        if (sizeData == null) {
            sizeData = SizeResponse.SizeData(0, 0)
        }

        fragment.requestTemplates(
            page,
            categoryId,
            width = sizeData.width.toDouble(),
            height = sizeData.height.toDouble()
        )

        refreshLayout.finishLoadMore()
    }
}
