/*
 * On a size pick, the picked index is stored as the fragment's category id and the curtain is
 * collapsed.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.view.SizeSelectListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse

class TemplateSelectListener(private val fragment: LabelTemplateFragment) : SizeSelectListener {
    override fun onSelect(index: Int, selected: String, sizeBean: SizeResponse.SizeData) {
        fragment.mStates.categoryId.set(index)
        // A pick closes the curtain, showing the templates it asks for
        fragment.mBinding?.templateTap?.collapse()
        // Templates reload from page 1, sized by the picked entry's width and height.
        fragment.requestTemplates(1, index, sizeBean.width.toDouble(), sizeBean.height.toDouble())
    }
}
