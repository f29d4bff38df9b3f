/*
 * Pull-to-refresh requests page 1 of templates for the current category, using the label size
 * saved for the current printer model.
 */
package com.pelrinia.printer.label.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

class LabelTemplateRefreshListener(private val fragment: LabelTemplateFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Gson returns null for the empty default string, so a model with no saved size asks with
        // width and height 0.
        val sizeData = com.google.gson.Gson().fromJson(PrefsHolder.mSp.getString("KEY_CATEGORY_SIZE_" + PrinterModelUtils.model, "")!!, SizeResponse.SizeData::class.java) ?: SizeResponse.SizeData(0, 0)
        fragment.requestTemplates(1, fragment.mStates.categoryId.get() ?: 0, width = sizeData.width.toDouble(), height = sizeData.height.toDouble())
        refreshLayout.finishRefresh()
    }
}
