/*
 * Handles the result of uploading a template, paired with a flag telling whether the screen should
 * close afterwards. The pending print width from the states is compared with a model-dependent
 * code. On a match, the returned id goes to the special template id, and a short success or
 * failure toast is shown through the shared toast in CommonUtils. Otherwise, the id goes to the
 * regular template id and no toast appears.
 */
package com.pelrinia.printer.label.ui

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils

internal class UploadTemplateCallback(private val activity: LabelActivity) : app.callback.UnaryFunction<DataResult<Pair<AddTemplateResponse, Boolean>>> {

    override fun invoke(it: DataResult<Pair<AddTemplateResponse, Boolean>>) {
        val code = activity.mStates.pendingPrintWidth.get()
        val model = PrinterModelUtils.model
        // The code is 142 only when the model is "N12". "N20" and every other model, including
        // null, use 103. For example, model "N12" with a pending width of 103 takes the regular
        // path.
        val specialRequestCode = if ("N20" == model) {
            103
        } else if ("N12" == model) {
            142
        } else {
            103
        }
        if (it.responseStatus.isSuccess()) {
            // A successful upload clears the label view's modified state before any id is stored.
            activity.mLabelView.setModify(false)
            it.result.apply {
                // A null response object counts as failure for the toast and never closes the
                // screen, but the modified state stays cleared.
                first?.let { tmp ->
                    tmp.data?.let { data ->
                        if (code != null && code == specialRequestCode) {
                            activity.mStates.specialTemplateId.set(data.templateId)
                        } else {
                            activity.mStates.templateId.set(data.templateId)
                        }
                    }
                    code?.let { requestCode ->
                        if (requestCode == specialRequestCode) {
                            val text = activity.getString(R.string.request_record_success)
                            if (!text.isNullOrEmpty()) {
                                CommonUtils.textView.text = text
                                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                CommonUtils.toast.show()
                            }
                        }
                    }
                    // Closes only when the pair's boolean is true, after any toast has been shown.
                    if (second) {
                        activity.finish()
                    }
                } ?: run {
                    code?.let { requestCode ->
                        if (requestCode == specialRequestCode) {
                            val text = activity.getString(R.string.request_record_failure)
                            if (!text.isNullOrEmpty()) {
                                CommonUtils.textView.text = text
                                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                CommonUtils.toast.show()
                            }
                        }
                    }
                }
            }
        } else {
            // Only the failed request dismisses the loading popup here.
            PopupUtils.dismissLoadingPopup()
            code?.let { requestCode ->
                if (requestCode == specialRequestCode) {
                    val text = activity.getString(R.string.request_record_failure)
                    if (!text.isNullOrEmpty()) {
                        CommonUtils.textView.text = text
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                }
            }
        }
    }
}
