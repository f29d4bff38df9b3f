/*
 * Runs one UI update chosen by case, casting target to the screen type that case expects, so a
 * mismatched target throws ClassCastException. Case 1 resets ruler unit and scale to "5". Cases 2
 * to 4 show a print preview of the fragment's root view, and any unlisted case restores the web
 * view's default text zoom.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.diy.view.element.TextElement

class UiTaskRunnable(private val target : Any?, private val case: Int) : Runnable {
    override fun run() {
        when (case) {
            0 -> {
                val activity = (target as DiyActivity)
                // measuredWidth reads 0 if this runs before the canvas has been measured.
                TextElement.parentWidth = activity.mBinding.nlNote.measuredWidth
                activity.mBinding.nlNote.setPrintWidth(576)
            }
            1 -> {
                val fragment = (target as RulerToolFragment)
                fragment.mStates.unit.set("5")
                fragment.mStates.scale.set("5")
            }
            2 -> {
                val fragment = target as TemplateDecorateFragment
                // mBinding!! throws NullPointerException when the fragment's binding is null, and
                // the same holds in cases 3 and 4.
                fragment.printPreviewFragment.showPreview(fragment.mBinding!!.root)
            }
            3 -> {
                val fragment = target as TemplateEditFragment
                // Only this case passes printType 5 and a ReportBean built from the fragment's
                // category id and image URL.
                fragment.printPreviewFragment!!.showPreview(fragment.mBinding!!.root, printType = 5, reportBean = ReportBean(fragment.categoryId,fragment.imgUrl))
            }
            4 -> {
                val fragment = target as TemplatePostNotesFragment
                fragment.mPrintPreviewFragment.showPreview(fragment.mBinding!!.root)
            }
            else -> {
                val activity = target as WebPrintActivity
                activity.mWebView.settings.textZoom = activity.defaultTextZoom
            }
        }
    }

}
