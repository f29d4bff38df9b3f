/*
 * Dispatches clicks on the material preview screen by action code: 0 opens the editor, 1
 * downloads, 2 goes back, and any other code shows the print preview. Opening the editor shows a
 * loading popup before saveEditFile, and OpenTattooEditCallback handles the completion. The
 * preview uses print type 22 with no mirroring and a ReportBean built from templateId and url,
 * where a null url is sent as an empty string.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.view.View
import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.util.PopupUtils

/**
 * Click listener for Tattoo material preview actions.
 */
class TattooMaterialPreviewClickListener(
    val activity: TattooMaterialPreviewActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Enter Tattoo edit
                PopupUtils.showLoading(activity)
                activity.mViewModel.saveEditFile(
                    OpenTattooEditCallback(activity)
                )
            }
            1 -> {
                // Download tattoo material file
                activity.mViewModel.download(
                    TattooDownloadSuccessAction(activity)
                )
            }
            2 -> {
                // Back
                activity.finish()
            }
            else -> {
                // Show print preview
                activity.printPreviewFragment?.showPreview(
                    activity.mBinding.root,
                    false,
                    false,
                    22,
                    ReportBean(
                        activity.templateId,
                        activity.url ?: ""
                    )
                )
            }
        }
    }
}
