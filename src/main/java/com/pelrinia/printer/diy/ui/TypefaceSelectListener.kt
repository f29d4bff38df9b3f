/*
 * Applies a chosen typeface by storing its goodsName as the template text adapter's fontName, then
 * notifying the adapter that all its data changed.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.adapter.SelectionListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class TypefaceSelectListener (val fragment: TemplateEditFragment) : SelectionListener {
    override fun onSelected(typefaceBean: CategoryPageResponse.Data.CategoryPageBean) {
        fragment.mTemplateTextAdapter.fontName = typefaceBean.goodsName
        fragment.mTemplateTextAdapter.notifyDataSetChanged()
    }

}
