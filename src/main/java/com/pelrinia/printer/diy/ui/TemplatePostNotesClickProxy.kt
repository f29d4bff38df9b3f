/*
 * Handles the post-notes screen's clicks. Each action hides the keyboard and sets isFont to false.
 * Preview and save also hide the notes field when it is empty before going on. Preview hands its
 * work to a task posted on the root view. Save shows a loading popup and runs saveTemplate on an
 * IO coroutine.
 */
package com.pelrinia.printer.diy.ui

import app.binding.BaseClickProxy
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @description 发布手记的 ClickProxy
 */
class TemplatePostNotesClickProxy(val fragment: TemplatePostNotesFragment) : BaseClickProxy() {
    /**
     * 重置所有可编辑状态
     */
    fun templateClick() {
        fragment.hideKeyboard()
        fragment.mStates.isFont.set(false)
        fragment.mStates.isSoftInputShown.set(false)
    }

    override fun backClick() {
        // Back only pops the navigation stack and does not touch the fragment's states.
        fragment.nav().popBackStack()
    }

    override fun previewClick() {
        fragment.hideKeyboard()
        fragment.mStates.isFont.set(false)
        if (fragment.mBinding!!.etPostNotes.text.isNullOrEmpty()) {
            ViewUtils.setVisibility(fragment.mBinding!!.etPostNotes, 8)
        }
        //应用到view
        fragment.mBinding!!.root.post {
            // Posting runs the task in a later main-thread message, after the visibility change
            // requested above.
            UiTaskRunnable(fragment, 4).run()
        }
    }

    fun saveClick() {
        PopupUtils.showLoading(
            fragment.requireContext(),
            fragment.getString(R.string.screenshot)
        )
        fragment.hideKeyboard()
        fragment.mStates.isFont.set(false)
        val clTemplateImg = fragment.mBinding!!.clTemplateImg
        val etPostNotes = fragment.mBinding!!.etPostNotes
        if (etPostNotes.text.isNullOrEmpty()) {
            ViewUtils.setVisibility(etPostNotes, 8)
        }
        // The views are read into locals on the main thread before the IO dispatcher takes over,
        // and saveTemplate receives them.
        CoroutineScope(Dispatchers.IO).launch {
            saveTemplate(fragment, clTemplateImg, etPostNotes)
        }
    }
}
