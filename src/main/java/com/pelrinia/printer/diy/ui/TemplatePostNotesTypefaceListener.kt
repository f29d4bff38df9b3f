/*
 * When a typeface entry is selected, gives the notes EditText the typeface BoundsMath returns for
 * the entry's goodsName.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.adapter.SelectionListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import geometry.BoundsMath

class TemplatePostNotesTypefaceListener(val fragment: TemplatePostNotesFragment) : SelectionListener {

    override fun onSelected(typefaceBean: CategoryPageResponse.Data.CategoryPageBean) {
        fragment.mBinding!!.etPostNotes.typeface = BoundsMath.getTypeface(typefaceBean.goodsName)
    }
}
