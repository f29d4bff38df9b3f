/*
 * Applies a chosen typeface to the selected label element when its attribute has viewType 0. It
 * stores the font name and URL on that shared attribute and schedules a GoodsInfoUpdateTask with
 * flag 1 to run 100 ms later.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.diy.adapter.SelectionListener
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.GoodsInfoUpdateTask
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import geometry.BoundsMath

/**
 * 字体选中
 */
class TextTypefaceSelectListener(private val activity: LabelActivity) : SelectionListener {

    override fun onSelected(typefaceBean: CategoryPageResponse.Data.CategoryPageBean) {
        // 访问以确保文本内容视图已初始化
        activity.mTextContentView
        val attribute = LabelViewGroup.sSelectedAttribute
        // Nothing happens when nothing is selected or the element has another viewType. The
        // typeface is applied only while the weak text-view reference still resolves.
        if (attribute != null && attribute.viewType == 0) {
            val textView = LabelViewGroup.sTextViewRef?.get()
            textView?.apply {
                setTypeface(BoundsMath.getTypeface(typefaceBean.goodsName), attribute.textStyle)
                attribute.fontName = typefaceBean.goodsName
                attribute.fontUrl = typefaceBean.placeUrl
                postDelayed(
                    GoodsInfoUpdateTask(attribute, typefaceBean, 1),
                    100
                )
            }
        }
    }
}
