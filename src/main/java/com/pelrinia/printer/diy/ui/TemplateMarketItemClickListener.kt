/*
 * Opens a template editor when a market template is tapped. It logs an analytics event with the
 * category id and image URL, stores the tapped bean as JSON under TEMPLATE_MARKET_BEAN, and picks
 * the navigation action by category id.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import com.google.gson.Gson
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

class TemplateMarketItemClickListener(
    private val fragment: TemplateMarketContentFragment
) : OnBindingItemClickListener {
    override fun onItemClick(item: Any?, position: Int) {
        val beans = item as LabelTemplateResponse.Data.LabelTagBean
        // 跳转到模板填充页面
        val curId = fragment.nav().currentDestination?.id
        // Nothing happens unless the current destination is templateMarketFragment, so a tap
        // arriving after navigation has already left that screen does nothing.
        if (curId == R.id.templateMarketFragment){
            val templateId = beans.categoryId
            val templateThumbnailImgUrl = beans.imgUrl
            val matePairs = mapOf(
                Pair("templaten_id", templateId),
                Pair("templaten_url", templateThumbnailImgUrl)
            )
            com.bumptech.glide.PrinterUtil.logEventWithParams("nada_template2_click_d20", matePairs)
            val bundle = Bundle()
            // let passes the bean itself, so the whole bean travels as one JSON string.
            bundle.putString("TEMPLATE_MARKET_BEAN", beans.let { Gson().toJson(it) })
            // 178 and 181 go to the schedule table editor, 179 and 182 to the study plan editor,
            // and 180 and 183 to the month plan editor. Any other id navigates nowhere, though the
            // event has already been logged.
            when (beans.categoryId) {
                178, 181 -> fragment.nav()
                    .navigate(R.id.action_templateMarketFragment_to_templateScheduleTableEditFragment, bundle)
                179, 182 -> fragment.nav()
                    .navigate(R.id.action_templateMarketFragment_to_templateStudyPlanEditFragment2, bundle)
                180, 183 -> fragment.nav()
                    .navigate(R.id.action_templateMarketFragment_to_templateMonthPlanEditFragment, bundle)
            }
        }
    }
}
