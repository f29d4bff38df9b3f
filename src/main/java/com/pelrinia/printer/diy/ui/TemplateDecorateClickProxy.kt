/*
 * Handles clicks on the template decorate page. Template, preview and save each hide the keyboard
 * and close the font panel first. Preview and save also clear the status text when the template
 * field is empty. After that, preview posts a UI task and save writes the decorated template off
 * the main thread.
 */
package com.pelrinia.printer.diy.ui

import app.binding.BaseClickProxy
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 模板装饰页面的点击事件代理
 */
class TemplateDecorateClickProxy(val fragment: TemplateDecorateFragment) : BaseClickProxy() {
    fun templateClick() {
        fragment.hideKeyboard()
        fragment.states.fontPanelVisible.set(false)
        fragment.states.keyboardOpen.set(false)
    }

    override fun backClick() {
        fragment.nav().popBackStack()
    }

    override fun previewClick() {
        fragment.hideKeyboard()
        fragment.states.fontPanelVisible.set(false)
        // 内容为空时, 清空模板文字
        val content = fragment.mBinding!!.etTemplate.text
        if (content.isNullOrEmpty()) {
            fragment.states.statusText.set("")
        }
        // Posting to the root view runs the task later on the main thread, after the state changes
        // above have been made.
        fragment.mBinding!!.root.post(UiTaskRunnable(fragment, 2))
    }

    fun saveClick() {
        PopupUtils.showLoading(
            fragment.requireContext(), fragment.getString(R.string.loading)
        )
        fragment.hideKeyboard()
        fragment.states.fontPanelVisible.set(false)
        // 内容为空时, 清空模板文字
        val content = fragment.mBinding!!.etTemplate.text
        if (content.isNullOrEmpty()) {
            fragment.states.statusText.set("")
        }
        // The view is read on the main thread before the IO coroutine starts.
        val templateShadowLayout = fragment.mBinding!!.clTemplateImg
        // 在IO线程中保存装饰后的模板
        CoroutineScope(Dispatchers.IO).launch {
            try {
                fragment.saveTemplateImage(templateShadowLayout)
            } catch (e: Exception) {
                e.printStackTrace()
                PopupUtils.dismissLoadingPopup()
            }
        }
    }
}
