/*
 * Keeps PictureActivity's selection, expand panel and tool visibility in step with touches on
 * image views. Removal drops the view and sets the print button and placeholder from the remaining
 * child count.
 */
package com.pelrinia.printer.print.ui

import com.pelrinia.printer.diy.view.TouchImageSelectionListener
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.util.PrinterUtils.setViewEnabledWithAlpha

class PictureSelectionListener(
    val activity: PictureActivity
) : TouchImageSelectionListener {

    override fun onSelected(view: TouchImageView?) {
        activity.hideExpandLayout()

        // unselect the old view
        if (null != activity.mDllPicture.mSelectedView) {
            // The old view is deselected before the reference moves to the new one.
            activity.mDllPicture.mSelectedView?.isSelected = false
        }

        activity.mDllPicture.mSelectedView = view
        // update the editing image for the popup
        activity.callbackHolder?.setImageView(view)

        // show the tools for the selected image
        activity.setToolsVisible(true)
    }

    override fun onUnSelected() {
        activity.clearSelection()
    }

    override fun onRemove(view: TouchImageView?) {
        view?.let {
            activity.mDllPicture.removeView(it)
        }
        activity.setToolsVisible(false)

        // close the popup
        activity.hideExpandLayout()

        // The count is taken after removal; removing the only view gives 0, which disables ivPrint
        // and shows the placeholder.
        val imageCount = activity.mDllPicture.childCount
        setViewEnabledWithAlpha(activity.ivPrint, imageCount != 0)

        if (imageCount != 0) {
            activity.mStates.showPlaceholder.set(false)
        } else {
            activity.mStates.showPlaceholder.set(true)
        }
    }

}
