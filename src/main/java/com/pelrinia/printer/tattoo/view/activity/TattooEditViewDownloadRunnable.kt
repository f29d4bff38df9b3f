package com.pelrinia.printer.tattoo.view.activity

import com.brabenia.common.util.showToast
import com.pelrinia.printer.R
import com.pelrinia.printer.tattoo.view.widget.TattooEditView

/**
 * Runnable that downloads the content of the Tattoo edit view.
 */
class TattooEditViewDownloadRunnable(
    val activity: TattooEditActivity,
    val editView: TattooEditView
) : Runnable {

    override fun run() {
        // Posted by TattooEditActionClickListener after clearSelection, so downLoad gets the edit view
        // with nothing selected.
        activity.mViewModel.downLoad(editView) { activity.getString(R.string.already_download).showToast() }
    }
}
