/*
 * Handles clicks on the template text editing page. Add appends a new, selected, empty line to the
 * adapter's list. Cancel closes editing and the panel, and back leaves the page. Before their
 * work, preview and save clear the selection; save instead hides the add button when a line is
 * being added. Preview then posts a UI task, and save runs on an IO coroutine.
 */
package com.pelrinia.printer.diy.ui

import app.binding.BaseClickProxy
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.util.PopupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 描述 编辑模板文字的点击事件代理
 */
class TemplateEditClickProxy(val fragment: TemplateEditFragment) : BaseClickProxy() {
    fun addClick() {
        CommonUtils.logDisabled("TemplateEditFragment", "addClick")
        // 隐藏添加文字按钮
        fragment.mStates.addVisible.set(false)
        // 获取原有数据，包括用户输入的文字
        val templateTextItems: MutableList<TemplateTextItem> = fragment.mTemplateTextAdapter.dataList
        // 取消所有条目的选中状态
        templateTextItems.forEach { it.isSelect = false }
        templateTextItems.add(TemplateTextItem("", fragment.lineStyle, fragment.itemIcon, true))
        // With three existing lines the new one is at index 3.
        val selectedPositionNew = templateTextItems.size - 1
        // 更新数据，包括原有的文字信息以及新增的一行文字
        fragment.mTemplateTextAdapter.previousPosition = fragment.mTemplateTextAdapter.selectedPosition
        // previousPosition was taken on the line above before this overwrite; swapping the two
        // lines would lose the old selection.
        fragment.mTemplateTextAdapter.selectedPosition = selectedPositionNew
        fragment.mTemplateTextAdapter.keyboardShown = true
        // 更新列表
        fragment.mTemplateTextAdapter.setData(templateTextItems)
    }

    fun cancelClick() {
        fragment.hideKeyboard()
        fragment.mStates.editing.set(false)
        fragment.mStates.panelVisible.set(false)
    }

    override fun backClick() {
        fragment.nav().popBackStack()
        fragment.hideKeyboard()
    }

    override fun previewClick() {
        TemplateEditFragment.clearTemplateSelection(fragment)
        fragment.mBinding!!.root.post(UiTaskRunnable(fragment, 3))
    }

    fun saveClick() {
        PopupUtils.showLoading(
            fragment.requireContext(), fragment.getString(R.string.loading)
        )
        // Read before the add button is hidden, so it records whether a new line was being added
        // and is passed on to saveTemplateImage.
        val isAdding = fragment.mStates.addVisible.get() ?: false
        // 隐藏添加文字按钮
        if (isAdding) fragment.mStates.addVisible.set(false)
        else TemplateEditFragment.clearTemplateSelection(fragment)
        // 保存图片为模板
        CoroutineScope(Dispatchers.IO).launch {
            try {
                saveTemplateImage(fragment, isAdding)
            } catch (e: Exception) {
                e.printStackTrace()
                PopupUtils.dismissLoadingPopup()
            }
        }
    }
}
