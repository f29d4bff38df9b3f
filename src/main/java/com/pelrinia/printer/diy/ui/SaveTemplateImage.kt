/*
 * Captures the template image view and saves it to the gallery as a timestamped PNG. Then, on the
 * main thread, it either shows the add control or reselects the current text item, closes the
 * loading popup and shows a success toast.
 */
package com.pelrinia.printer.diy.ui

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Expects a background caller, since the file save runs here; the view capture and the UI
 * updates switch to Dispatchers.Main.
 */
internal suspend fun saveTemplateImage(
    fragment: TemplateEditFragment,
    addVisible: Boolean
) {
    Thread.sleep(300)
    val binding = fragment.mBinding!!
    val v = binding.clTemplateImg
    val imageName = "template_${System.currentTimeMillis()}.png"
    ViewUtils.saveBitmapToGallery(
        fragment.requireContext(),
        withContext(Dispatchers.Main) { ViewUtils.captureView(v) },
        imageName
    )
    Thread.sleep(300)
    withContext(Dispatchers.Main) {
        // The false branch reselects the row at the fragment's selectedIndex, which is the row
        // clearTemplateSelection last recorded.
        if (addVisible) {
            fragment.mStates.addVisible.set(true)
        } else {
            TemplateEditFragment.selectCurrentTemplateItem(fragment)
        }
        PopupUtils.dismissLoadingPopup()
        val reminder = fragment.getString(R.string.save_template_success)
        if (!reminder.isNullOrEmpty()) {
            CommonUtils.showToast(reminder)
        }
    }
}
