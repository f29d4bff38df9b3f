/*
 * Carries out the menu actions for one saved template record. Delete opens a centred confirmation
 * popup wired to DeleteRecordConfirmListener, rename opens a rename popup wired to
 * RenameTemplateListener, and edit opens the label editor.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.label.window.LabelItemActionListener
import com.pelrinia.printer.label.window.LabelRenamePopupView
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils

/**
 * Both popups receive the template given at construction, while editLabel uses the bean passed
 * into its call.
 */
class RecordActionCallback(
    private val activity: LabelRecordActivity,
    private val template: CategoryPageResponse.Data.CategoryPageBean
) : LabelItemActionListener {

    /**
     * 删除记录，先弹出确认框
     */
    override fun deleteRecord() {
        CommonPopupView(activity).apply {
            popupContent = activity.getString(R.string.popup_content1)
            iCommonPopupView = DeleteRecordConfirmListener(activity, template)
        }.also {
            PopupUtils.showCenterPopup(it)
        }
    }

    /**
     * 编辑模板，attribute 为被点击的模板
     */
    override fun editLabel(attribute: CategoryPageResponse.Data.CategoryPageBean) {
        val templateType = activity.mStates.templateType.get() ?: 0
        val previewWidth = activity.mStates.previewWidth.get() ?: 0
        // refreshTemplates is true when the two stored values differ. When both are unset they
        // default to 0 and compare equal, which gives false.
        val changed = templateType != previewWidth
        // Only a rotation of exactly 0 counts as horizontal; 90 or 180 gives false.
        val vRotation = attribute.rotation == 0
        LabelActivityLauncher.startTemplateLabelActivity(
            activity,
            templateId = attribute.templateId.toLong(), // 模板id
            paperType = attribute.paperType,   // 模板纸张类型
            labelData = attribute.elements, // 标签元素集合
            title = attribute.templateName, // 模板名称
            width = attribute.width,   // 模板宽度
            height = attribute.height, // 模板高度
            isHorizontal = vRotation, // 旋转角度是否为 0
            refreshTemplates = changed
        )
    }

    /**
     * 重命名模板名
     */
    override fun rename() {
        LabelRenamePopupView(activity).apply {
            labelName = template.templateName
            iLabelRenamePopupView = RenameTemplateListener(activity, template)
        }.also {
            PopupUtils.showCenterPopup(it)
        }
    }
}
