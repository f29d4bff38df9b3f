/*
 * Opens the label editor for a tapped template, passing its id, paper type, elements, name, size,
 * orientation and image URL.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.label.ui.LabelActivityLauncher
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class PrintMainItemClickListener(val fragment: PrintMainFragment) : OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        // The cast throws if the adapter passes any other item type.
        val label = item as CategoryPageResponse.Data.CategoryPageBean

        val categoryId = fragment.mStates.categoryId.get() ?: 0
        val paperWidth = fragment.mStates.paperWidth.get() ?: 0
        LabelActivityLauncher.startTemplateLabelActivity(
            fragment.requireActivity(),
            label.templateId.toLong(),
            label.paperType,
            labelData = label.elements,
            title = label.templateName,
            width = label.width,
            height = label.height,
            isHorizontal = label.rotation == 0,
            refreshTemplates = categoryId != paperWidth,
            templateUrl = label.imgUrl
        )
    }
}
