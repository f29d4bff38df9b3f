/*
 * Applies the selected font item's typeface to the template edit field, looked up by its
 * goodsName.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.adapter.SelectionListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import geometry.BoundsMath

/**
 * 描述 字体列表选中的监听, 更新编辑框的字体
 */
class TemplateDecorateTypefaceSelectListener(private val fragment: TemplateDecorateFragment) : SelectionListener {
    /**
     * Safe calls make this do nothing when the binding is null.
     */
    override fun onSelected(typefaceBean: CategoryPageResponse.Data.CategoryPageBean) {
        // 更新字体
        fragment.mBinding?.etTemplate?.typeface = BoundsMath.getTypeface(typefaceBean.goodsName)
    }
}
