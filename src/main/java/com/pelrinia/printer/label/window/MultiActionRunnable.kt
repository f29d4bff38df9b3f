/*
 * Runs one of several UI tasks chosen by action, casting target and arg to suit that task. The
 * tasks remove a mask view, show the tattoo tip, add or select pictures in PictureActivity, pass a
 * PreviewView to the scan fragment, apply a sticker state, finish a scheduler job, or refresh a
 * banner. Any code not listed, 7 included, takes the banner branch. addPicture chains into action
 * 3 by posting a second instance.
 */
package com.pelrinia.printer.label.window

import android.app.job.JobParameters
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.diy.view.element.StickerElement
import com.pelrinia.printer.paper.view.adapter.PaperTypeAdapter
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.scan.ui.ScanCameraFragment
import com.pelrinia.printer.util.save.StickerState
import kotlin.jvm.internal.Ref

/**
 * 多合一线程动作
 */
@Suppress("UNCHECKED_CAST")
class MultiActionRunnable(private val action : Int, private val target: Any?, private val arg: Any?) : Runnable {
    /**
     * action selects the branch. target and arg are cast per branch, so a mismatched pair throws
     * ClassCastException here.
     */
    override fun run() {
        when(action) {
            0 -> {
                val decorView = target as ViewGroup
                val maskView = arg as View
                // Any exception from removeView is printed and swallowed rather than thrown out of
                // run().
                try {
                    decorView.removeView(maskView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> showTattooTip(target as PaperTypeAdapter, arg as View)
            2 -> addPicture()
            3 -> selectPicture()
            4 -> selectReferencedPicture()

            5 -> {
                (target as ScanCameraFragment).onCameraProviderAvailable(arg as PreviewView)
            }

            6 -> {
                StickerState.applyToElement(target as StickerState, arg as StickerElement)
            }

            // Passing false to jobFinished tells the scheduler not to reschedule the job.
            8 -> {
                (target as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
            }

            else -> {
                (target as BannerViewPager).refreshData(arg as List<String>?)
            }
        }
    }

    private fun selectPicture() {

        ((target as TouchImageView).apply {
            isSelected = true
            (arg as PictureActivity).run {
                // The previous selection is cleared first, so only one picture shows as selected.
                if (mDllPicture.mSelectedView != null) {
                    mDllPicture.mSelectedView?.isSelected = false
                }
                // target, the view just marked selected, becomes the activity's selection and the
                // image handed to callbackHolder.
                mDllPicture.mSelectedView = target
                callbackHolder?.setImageView(target)
                setToolsVisible(true)
            }
        })
    }
    
    private fun selectReferencedPicture() {
        (target as Ref.ObjectRef<*>).element?.apply {
            val view : TouchImageView = this as TouchImageView
            view.isSelected = true
            (arg as PictureActivity).run {
                if (mDllPicture.mSelectedView != null) {
                    mDllPicture.mSelectedView?.isSelected = false
                }
                mDllPicture.mSelectedView = view
                callbackHolder?.setImageView(view)
                setToolsVisible(true)
            }
        }
    }

    private fun showTattooTip(adapter: PaperTypeAdapter, holder: View) {
        // !! throws if tattooTipWindow is still null when this runs.
        adapter.tattooTipWindow!!.showAsDropDown(holder)
    }

    private fun addPicture() {
        (target as PictureActivity).also { self ->
            TouchImageView(self).also { img ->
                img.setOnEventListener(self.eventListener)
                self.mDllPicture.addView(img)
                // arg must be the image path String for this action.
                img.setImagePath(arg as String)
                // Selection runs 600 ms after the view is added, through action 3, with the new
                // view as target and the activity as arg.
                self.mDllPicture.postDelayed(MultiActionRunnable(3, img, self), 600L)
            }
        }
    }
    
}
