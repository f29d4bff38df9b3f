/*
 * Dispatches the tattoo editor's toolbar clicks to the owning TattooEditActivity by the action
 * code fixed at construction. The codes cover crop, rotation both ways, close, download, print
 * preview and the size popup in two modes. The download and preview actions first clear the edit
 * view's selection and then post a runnable to that view, so the work runs in a later message on
 * the UI thread. The crop action requires a selected element because of the !!, while the size
 * actions fall back to a toast when nothing is selected.
 */
package com.pelrinia.printer.tattoo.view.activity

import android.widget.Toast
import com.pelrinia.printer.R
import android.view.View
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.diy.ui.CropImageActivity

/**
 * Click listener for Tattoo edit actions.
 */
class TattooEditActionClickListener(
    val activity: TattooEditActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                // Crop current element
                activity.mViewModel.selected!!.let { element ->
                    val path = element.path
                    val rect = element.cropRect
                    // A zero width or height means no crop has been set, so the whole element is
                    // sent; for example, a 300 by 200 element with an empty cropRect gives [0, 0,
                    // 300, 200].
                    val bounds = if (rect.width() == 0f || rect.height() == 0f) {
                        floatArrayOf(
                            0f,
                            0f,
                            element.width,
                            element.height
                        )
                    } else {
                        // An existing crop is sent as left, top, right, bottom, the same order
                        // TattooEditCropResultCallback uses to rebuild a RectF from the returned
                        // "Rect" extra.
                        floatArrayOf(
                            rect.left,
                            rect.top,
                            rect.right,
                            rect.bottom
                        )
                    }
                    // The result comes back through launcher, where the returned
                    // rect is applied to the selected element.
                    activity.launcher.launch(
                        CropImageActivity.createStyledIntent(
                            activity,
                            path,
                            bounds,
                            element.filterId,
                            element.brightness,
                            element.contrast,
                            element.isFlipX,
                            element.isFlipY,
                            0
                        )
                    )
                }
            }
            // Actions 1 and 2 differ only in the flag passed to rotateElement.
            1 -> {
                activity.rotateElement(false)
            }
            2 -> {
                activity.rotateElement(true)
            }
            3 -> {
                // Close
                activity.finish()
            }
            4 -> {
                // Download
                val binding = activity.mBinding
                binding.vEdit.clearSelection()
                // Posting instead of calling directly defers the download until after this click
                // handler returns.
                binding.vEdit.post(TattooEditViewDownloadRunnable(activity, binding.vEdit))
            }
            5 -> {
                // Show print preview
                val binding = activity.mBinding
                binding.vEdit.clearSelection()
                // Action code 1 makes TattooEditRunnable show the print preview rather than
                // initialise the edit view's elements.
                binding.vEdit.post(TattooEditRunnable(activity, 1))
            }
            6 -> {
                // Needs a selected element, otherwise show a toast
                activity.mViewModel.selected?.let {
                    // Action 6 opens the size popup with true and every other unlisted code opens
                    // it with false; the two branches are otherwise the same.
                    activity.showSizeSettingPopWin(true)
                } ?: run {
                    // The toast only appears for a non-empty string.
                    val text = activity.getString(R.string.tattoo_no_image)
                    text?.let {
                        if (it.isNotEmpty()) {
                            // The toast is shared, so its text view is set before show and the
                            // toast displays whatever this view last held.
                            CommonUtils.textView.text = it
                            CommonUtils.toast.setDuration(Toast.LENGTH_SHORT)
                            CommonUtils.toast.show()
                        }
                    }
                }
            }
            else -> {
                // Needs a selected element, otherwise show a toast
                activity.mViewModel.selected?.let {
                    activity.showSizeSettingPopWin(false)
                } ?: run {
                    val text = activity.getString(R.string.tattoo_no_image)
                    text?.let {
                        if (it.isNotEmpty()) {
                            CommonUtils.textView.text = it
                            CommonUtils.toast.setDuration(Toast.LENGTH_SHORT)
                            CommonUtils.toast.show()
                        }
                    }
                }
            }
        }
    }
}
