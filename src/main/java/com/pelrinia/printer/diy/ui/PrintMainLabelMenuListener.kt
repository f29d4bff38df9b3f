package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.label.ui.LabelActivityLauncher
import com.pelrinia.printer.label.window.LabelItemActionListener
import com.pelrinia.printer.label.window.LabelRenamePopupView
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils

class PrintMainLabelMenuListener(
        private val fragment: PrintMainFragment,
        private val label: CategoryPageResponse.Data.CategoryPageBean
) : LabelItemActionListener {

    /**
     * Nothing is deleted here; the request is only sent from PrintMainDeleteListener.confirm.
     */
    override fun deleteRecord() {
        val view = CommonPopupView(fragment.requireContext()).apply {
            popupContent = fragment.getString(R.string.confirm_delete_value)
            iCommonPopupView = PrintMainDeleteListener(fragment, label)
        }
        PopupUtils.showCenterPopup(view)
    }

    /**
     * Uses the passed attribute, not the label this listener was built with, and passes no
     * templateUrl, unlike an item click.
     */
    override fun editLabel(attribute: CategoryPageResponse.Data.CategoryPageBean) {
        val categoryId = fragment.mStates.categoryId.get() ?: 0
        val paperWidth = fragment.mStates.paperWidth.get() ?: 0
        LabelActivityLauncher.startTemplateLabelActivity(
            fragment.requireActivity(),
            attribute.templateId.toLong(),
            attribute.paperType,
            json = attribute.elements,
            name = attribute.templateName,
            labelWidth = attribute.width,
            labelHeigh = attribute.height,
            opDeleteLabel = attribute.rotation == 0,
            useEditLabel = categoryId != paperWidth
        )
    }

    /**
     * The popup starts with the current name, and its result goes to LabelRenameListener.
     */
    override fun rename() {
        val view = LabelRenamePopupView(fragment.requireContext()).apply {
            labelName = label.templateName
            iLabelRenamePopupView = LabelRenameListener(fragment, label)
        }
        PopupUtils.showCenterPopup(view)
    }
}
