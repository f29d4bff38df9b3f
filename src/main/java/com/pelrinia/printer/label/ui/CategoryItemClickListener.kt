package com.pelrinia.printer.label.ui

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class CategoryItemClickListener(private val fragment: LabelTemplateFragment) : OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        val t = item as CategoryPageResponse.Data.CategoryPageBean
        LabelActivityLauncher.startTemplateLabelActivity(fragment.requireActivity(), t.templateId.toLong(), t.paperType,
            t.elements, t.templateName, t.width, t.height, false, t.rotation == 0, t.imgUrl, t.templateId)
    }
}
