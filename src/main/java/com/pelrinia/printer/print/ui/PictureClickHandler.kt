/*
 * Turns edit-screen clicks into changes on PictureActivity. The three panel toggles share
 * activity.callbackHolder as the single current panel and wire it to the activity and the selected
 * image before expanding. Cropping hands the selected image to CropImageActivity for a result.
 * Preview clears the selection and tools, then picks a print type from the printer model and the
 * template data.
 */
package com.pelrinia.printer.print.ui

import android.text.TextUtils
import android.view.View
import app.binding.BaseClickProxy
import app.diy.panel.BrightnessContrastPanel
import app.diy.panel.FilterPanel
import app.diy.panel.FlipRotatePanel
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.util.PrinterModelUtils

/**
 * Routes the edit-screen buttons. Each panel toggle opens its panel when mClExpand is hidden
 * and otherwise collapses it.
 */
class PictureClickHandler(
    val activity: PictureActivity
) : BaseClickProxy() {

    fun toggleRotatePanel() {
        if (activity.mClExpand.visibility == View.GONE) {
            // Reopening the same panel type keeps the existing instance; switching type replaces
            // it with a new panel built on mClExpand.
            if (activity.callbackHolder !is FlipRotatePanel) {
                activity.callbackHolder = FlipRotatePanel(activity.mClExpand)
            }

            (activity.callbackHolder as FlipRotatePanel).apply {
                // Delegate and image are reassigned on every open because the selection may have
                // changed since the panel was built.
                delegate = activity
                imageView = activity.mDllPicture.mSelectedView
            }

            activity.callbackHolder?.let { activity.animateExpandLayout(it.index) }
        } else {
            // Closing this panel calls animateExpandLayout with a fixed 69 dp value, unlike the
            // slide toggle used by the other two panels.
            activity.animateExpandLayout(CommonUtils.dpToPx(69f))
        }
    }

    fun toggleParamPanel() {
        if (activity.mClExpand.visibility == View.GONE) {
            if (activity.callbackHolder !is BrightnessContrastPanel) {
                activity.callbackHolder = BrightnessContrastPanel(activity.mClExpand)
            }

            (activity.callbackHolder as BrightnessContrastPanel).apply {
                delegate = activity
                // Requires a selected view: the !! throws when mSelectedView is null, while the
                // rotate and filter panels take it as it is.
                setImageView(activity.mDllPicture.mSelectedView!!)
            }

            activity.callbackHolder?.let { activity.animateExpandLayout(it.index) }
        } else {
            CommonUtils.toggleSlideAnimationWithTrigger(activity.clImgOperate, activity.mClExpand)
        }
    }

    fun toggleFilterPanel() {
        if (activity.mClExpand.visibility == View.GONE) {
            if (activity.callbackHolder !is FilterPanel) {
                activity.callbackHolder = FilterPanel(activity.mClExpand)
            }

            (activity.callbackHolder as FilterPanel).apply {
                delegate = activity
                setImageView(activity.mDllPicture.mSelectedView)
            }

            activity.callbackHolder?.let { activity.animateExpandLayout(it.index) }
        } else {
            CommonUtils.toggleSlideAnimationWithTrigger(activity.clImgOperate, activity.mClExpand)
        }
    }

    fun cropSelected() {
        if (null != activity.mDllPicture.mSelectedView) {
            // The panel is hidden before leaving. Request code 2 marks this crop result for the
            // activity, and the filter travels in the FilterId extra alongside path and rectF.
            activity.mClExpand.visibility = View.GONE

            val view = activity.mDllPicture.mSelectedView

            val intent = CropImageActivity.createIntent(activity, view?.path, view?.rectF, 0)
            intent.putExtra("FilterId", view?.filter)
            activity.startActivityForResult(intent, 2)
        }
    }

    fun hideExpandPanel() {
        activity.mClExpand.visibility = View.GONE
        activity.selectImage()
    }

    override fun backClick() {
        activity.showExitDialog()
    }

    override fun previewClick() {
        // hide the popup view and the selected view
        activity.hideExpandLayout()

        if (null != activity.mDllPicture.mSelectedView) {
            // isSelected is cleared before the reference is dropped, because afterward nothing
            // points at the view to clear it.
            activity.mDllPicture.mSelectedView?.isSelected = false
            activity.mDllPicture.mSelectedView = null
        }

        activity.setToolsVisible(false)

        val model = PrinterModelUtils.model
        // D20 and D21 always preview as type 2. Other models use type 25 with a ReportBean only
        // when a picture URL exists and templateId is not -1, and type 16 otherwise; for example,
        // a D80 with templateId -1 gets 16.
        if (model == "D20" || model == "D21") {
            activity.previewFragment.showPreview(activity.mBinding.root, printType = 2)
        } else if (!TextUtils.isEmpty(activity.pictureUrl) && activity.templateId != -1) {
            activity.previewFragment.showPreview(activity.mBinding.root,
                printType = 25,
                reportBean = ReportBean(activity.templateId, activity.pictureUrl!!)
            )
        } else {
            activity.previewFragment.showPreview(activity.mBinding.root, printType = 16)
        }
    }

}
