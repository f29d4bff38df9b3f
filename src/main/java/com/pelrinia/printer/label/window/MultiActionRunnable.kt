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
class MultiActionRunnable(private val action : Int, private val c: Any?, private val b: Any?) : Runnable {
    /**
     * action selects the branch. c and b are cast per branch, so a mismatched pair throws
     * ClassCastException here.
     */
    override fun run() {
        when(action) {
            0 -> {
                val decorView = c as ViewGroup
                val maskView = b as View
                try {
                    // A failed removal is only printed; the dismiss flow continues.
                    decorView.removeView(maskView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> run6(c as PaperTypeAdapter, b as View)
            2 -> run4()
            3 -> run3()
            4 -> run2()

            5 -> {
                (c as ScanCameraFragment).onCameraProviderAvailable(b as PreviewView)
            }

            6 -> {
                StickerState.applyToElement(c as StickerState, b as StickerElement)
            }

            // false tells the scheduler not to reschedule this job.
            8 -> {
                (c as JobInfoSchedulerService).jobFinished(b as JobParameters, false)
            }

            else -> {
                // Every action outside 0 to 10 ends up here.
                (c as BannerViewPager).refreshData(b as List<String>?)
            }
        }
    }

    private fun run3() {

        ((c as TouchImageView).apply {
            isSelected = true
            (b as PictureActivity).run {
                // The previous view is deselected first, so only one picture shows as selected.
                if (mDllPicture.mSelectedView != null) {
                    mDllPicture.mSelectedView?.isSelected = false
                }
                mDllPicture.mSelectedView = c
                callbackHolder?.setImageView(c)
                setToolsVisible(true)
            }
        })
    }
    
    private fun run2() {
        (c as Ref.ObjectRef<*>).element?.apply {
            val view : TouchImageView = this as TouchImageView
            view.isSelected = true
            (b as PictureActivity).run {
                if (mDllPicture.mSelectedView != null) {
                    mDllPicture.mSelectedView?.isSelected = false
                }
                mDllPicture.mSelectedView = view
                callbackHolder?.setImageView(view)
                setToolsVisible(true)
            }
        }
    }

    private fun run6(adapter: PaperTypeAdapter, holder: View) {
        // Throws NullPointerException if tattooTipWindow is still null.
        adapter.tattooTipWindow!!.showAsDropDown(holder)
    }

    private fun run4() {
        (c as PictureActivity).also { self ->
            TouchImageView(self).also { img ->
                img.setOnEventListener(self.eventListener)
                self.mDllPicture.addView(img)
                img.setImagePath(b as String)
                // Selection runs 600 ms after adding, through action 3 with this image and
                // activity.
                self.mDllPicture.postDelayed(MultiActionRunnable(3, img, self), 600L)
            }
        }
    }
    
}
