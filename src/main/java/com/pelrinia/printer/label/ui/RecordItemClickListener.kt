/*
 * Opens the label editor for a tapped record row. The template's fields are copied into the launch
 * call, together with its image URL.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/**
 * 调用方式：RecordItemClickListener(this)
 *
 * activity 是调用者的上下文
 */
class RecordItemClickListener(private val activity: LabelRecordActivity) : OnBindingItemClickListener {

    /**
     * 每个 Item 的点击事件
     */
    override fun onItemClick(item: Any, position: Int) {
        // The cast throws ClassCastException if the adapter supplies any other item type.
        val bean = item as CategoryPageResponse.Data.CategoryPageBean
        val templateType = activity.mStates.templateType.get() ?: 0
        val previewWidth = activity.mStates.previewWidth.get() ?: 0
        // For example, templateType 1 and previewWidth 0 give refreshTemplates true. Equal values,
        // including both unset, give false.
        val changed = templateType != previewWidth
        val vRotation = bean.rotation == 0
        LabelActivityLauncher.startTemplateLabelActivity(
            activity,
            templateId = bean.templateId.toLong(), // 模板id
            paperType = bean.paperType,   // 模板纸张类型
            labelData = bean.elements, // 标签元素集合
            title = bean.templateName, // 模板名称
            width = bean.width,   // 模板宽度
            height = bean.height, // 模板高度
            isHorizontal = vRotation, // 旋转角度是否为 0
            refreshTemplates = changed,
            templateUrl = bean.imgUrl   // 模板图片地址
        )
    }
}
