/*
 * Posted task that records the attribute with code 16, refreshes the group's handles, and copies
 * the category bean's goodsName and placeUrl into fontName and fontUrl of matching
 * LabelViewGroup.sAttributes entries. Kind 0 refreshes before recording, while other kinds record
 * first.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattr.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class GoodsInfoUpdateTask(
    val attribute: ViewAttribute,
    val categoryBean: CategoryPageResponse.Data.CategoryPageBean,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                LabelViewGroup.sGroupRef?.get()?.updateHandles()
                LabelViewGroup.sGroupRef?.get()?.let {
                    LabelViewGroup.saveAndRecord(it, attribute, 16)
                }
                // Every entry with the same viewId is changed, so duplicates all get the values
                // and no match means no change. These fields are set only after recording.
                LabelViewGroup.sAttributes.forEach {
                    if (it.viewId == attribute.viewId) {
                        it.fontName = categoryBean.goodsName
                        it.fontUrl = categoryBean.placeUrl
                    }

                }
            }
            else -> {
                LabelViewGroup.sGroupRef?.get()
                    ?.let { LabelViewGroup.saveAndRecord(it, attribute, 16) }
                LabelViewGroup.sGroupRef?.get()?.updateHandles()
                LabelViewGroup.sAttributes.forEach {
                    if (it.viewId == attribute.viewId) {
                        it.fontName = categoryBean.goodsName
                        it.fontUrl = categoryBean.placeUrl
                    }

                }
            }
        }
    }
}
