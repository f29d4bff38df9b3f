/*
 * Opens the template label editor for a tapped template. It passes the template's id both as a
 * Long and unchanged, its paper type, elements, name, size and image URL, and whether its rotation
 * is 0.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class CategoryItemClickListener(private val fragment: LabelTemplateFragment) : OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        val template = item as CategoryPageResponse.Data.CategoryPageBean
        LabelActivityLauncher.startTemplateLabelActivity(fragment.requireActivity(), template.templateId.toLong(), template.paperType,
            template.elements, template.templateName, template.width, template.height, false, template.rotation == 0, template.imgUrl, template.templateId)
    }
}
