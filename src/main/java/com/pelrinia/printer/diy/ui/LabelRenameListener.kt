/*
 * Applies a name from the rename popup. It sets templateName on the label bean at once, then asks
 * the fragment's printRequester to update the template with that name and the template id.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.label.window.RenameListener
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class LabelRenameListener(
        private val fragment: PrintMainFragment,
        private val label: CategoryPageResponse.Data.CategoryPageBean
) : RenameListener {

    override fun rename(name: String) {
        label.templateName = name
        fragment.printRequester.updateTemplate(AddTemplatesRequest(name, label.templateId.toLong()))
    }
}
