package com.pelrinia.printer.tattoo.view.activity

import android.util.Log
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.util.PrinterModelUtils

/**
 * Runnable used to set up the Tattoo editor view or show the print preview.
 */
class TattooEditRunnable(
    val activity: TattooEditActivity,
    val action: Int
) : Runnable {

    override fun run() {
        // Action 0 sets up the editor; any other value opens the print preview.
        if (action == 0) {
            // Setup edit view with elements
            val scale = activity.pxForEditMm
            // Width limits are 50 and 400 scaled by pxForEditMm; e.g. a scale of 10 gives 500
            // and 4000.
            val minWidth = scale * 50f
            val maxWidth = scale * 400f
            val binding = activity.mBinding
            binding.vEdit.initElements(
                activity.mViewModel.elements,
                minWidth,
                maxWidth
            )
        } else {
            // Show print preview, mirrored on N80 printers
            val isMirror = PrinterModelUtils.model == "N80"
            val msg = "initEvent isMirror: " + isMirror + "  model=" + PrinterModelUtils.model
            Log.i("MyAppLog_" + "TattooEditActivity", msg)
            
            val fragment = activity.printPreviewFragment
            val rootView = activity.mBinding.root
            // isMirror is true only when PrinterModelUtils.model equals "N80" exactly, case-sensitive.
            fragment.showPreview(
                rootView,
                isMirror,
                false,
                activity.printType,
                null
            )
        }
    }
}
