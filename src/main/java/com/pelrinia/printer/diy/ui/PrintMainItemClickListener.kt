package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.base.adapter.OnItemClickListener2
import com.pelrinia.printer.label.ui.LabelActivityLauncher
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class PrintMainItemClickListener(val fragment: PrintMainFragment) : OnItemClickListener2 {
    override fun onItemClick(item: Any, position: Int) {
        // Items must be CategoryPageBean; any other type throws ClassCastException.
        val label = item as CategoryPageResponse.Data.CategoryPageBean

        val categoryId = fragment.mStates.categoryId.get() ?: 0
        val paperWidth = fragment.mStates.paperWidth.get() ?: 0
        // Rotation 0 means horizontal. refreshTemplates is false when the category id equals the
        // paper width, including when both are unset (0).
        LabelActivityLauncher.startTemplateLabelActivity(
            fragment.requireActivity(),
            label.templateId.toLong(),
            label.paperType,
            json = label.elements,
            name = label.templateName,
            labelWidth = label.width,
            labelHeigh = label.height,
            opDeleteLabel = label.rotation == 0,
            useEditLabel = categoryId != paperWidth,
            categoryId = label.imgUrl
        )
    }
}
