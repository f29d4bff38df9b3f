/*
 * Adds a sticker image to the label when a template item is clicked. It places a selected
 * ViewAttribute of viewType 1 at the label view's last item location and logs an analytics event
 * with the item's id and URL. It then unselects the activity's other views.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import app.viewattr.ViewAttribute

/**
 * 选中趣味贴纸
 */
class TemplateItemSelectListener(private val activity: LabelActivity) : OnBindingItemClickListener {

    override fun onItemClick(item: Any?, position: Int) {
        // The cast throws if item is null or of another type.
        val categoryPageBean = item as CategoryPageResponse.Data.CategoryPageBean
        val place = categoryPageBean.place
        val iconAttribute = ViewAttribute(
            place,
            viewType = 1,
            xPosition = activity.mLabelView.getLastItemLocationX(),
            yPosition = activity.mLabelView.getLastItemLocationY(),
            isSelect = true
        )
        com.bumptech.glide.PrinterUtil.logEventWithParams(
            "nada_icon2_click_n20",
            mapOf("icon_id" to categoryPageBean.goodsId, "icon_url" to categoryPageBean.place)
        )
        activity.mStickerContentView.addImageView(iconAttribute)
        activity.unSelectView()
    }
}
