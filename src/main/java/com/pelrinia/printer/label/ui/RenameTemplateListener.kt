/*
 * Applies a name entered in the rename popup to a template record and sends the update.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.window.RenameListener
import com.pelrinia.printer.retrofit.bean.request.AddTemplatesRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class RenameTemplateListener(
    private val activity: LabelRecordActivity,
    private val template: CategoryPageResponse.Data.CategoryPageBean
) : RenameListener {

    /**
     * 模板重命名
     */
    override fun rename(name: String) {
        // The bean is changed in place before the request is sent. The request carries the new
        // name and the id widened to Long.
        template.templateName = name
        activity.requester.updateTemplate(AddTemplatesRequest(name, template.templateId.toLong()))
    }
}
