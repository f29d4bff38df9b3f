/*
 * Confirmation callback for deleting a template. It records the label as mStates.selectedTemplate,
 * then requests deletion by its templateId. Cancelling does nothing.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.ConfirmCallback

class PrintMainDeleteListener(
        private val fragment: PrintMainFragment,
        private val label: CategoryPageResponse.Data.CategoryPageBean
) : ConfirmCallback {
    override fun cancel() {

    }

    override fun confirm() {
        fragment.mStates.selectedTemplate.set(label)
        fragment.printRequester.deleteTemplateRes(label.templateId)
    }
}
