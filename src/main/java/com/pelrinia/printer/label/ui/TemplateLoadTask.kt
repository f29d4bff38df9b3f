/*
 * Sets up the label editor's paper and first content from the activity intent and the constructor
 * values. When the intent carries template JSON, the template's size, ids, preview URL and name
 * are written into mStates, and the JSON is applied to the tagged content view after a delay.
 * Otherwise the constructor size is used and an optional barcode is applied in the same delayed
 * way. Whenever no delayed action is posted, isContentChanged is set instead.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import kotlin.jvm.internal.Ref

/**
 * 模板加载任务
 */
class TemplateLoadTask(
    val activity: LabelActivity,
    val type: Int, val width: Int, val height: Int,
    val name: String?, val isHorizontal: Ref.BooleanRef,
    val barcode: String?, val labelCode: BarcodeFormat?
) : Runnable {

    override fun run() {
        // isHistory is stored before the branch, so it is set even when the intent has no template
        // JSON.
        val templateJson = activity.intent.getStringExtra("TEMPLATE_JSON")
        val isHistory = activity.intent.getBooleanExtra("TEMPLATE_IS_HISTORY", false)

        activity.mStates.isHistory.set(isHistory)

        if (!templateJson.isNullOrEmpty()) {
            // The template size comes from the intent, with 40 by 30 as the fallback; the
            // constructor width and height are used only in the other branch.
            val templateWidth = activity.intent.getIntExtra("TEMPLATE_WIDTH", 40)
            val templateHeight = activity.intent.getIntExtra("TEMPLATE_HEIGHT", 30)
            val templateId = activity.intent.getLongExtra("TEMPLATE_ID", -1L)
            val previewUrl = activity.intent.getStringExtra("PREVIEW_URL")
            val labelTemplateId = activity.intent.getIntExtra("LABEL_TEMPLATE_ID", -1)

            // 根据是否为历史模板设置对应的 templateId
            if (isHistory) {
                activity.mStates.historyTemplateId.set(templateId)
            } else {
                activity.mStates.templateId.set(templateId)
            }

            activity.mStates.paperType.set(type)
            activity.mStates.labelWidth.set(templateWidth)
            activity.mStates.labelHeight.set(templateHeight)
            activity.mStates.labelName.set(name ?: "")
            activity.mStates.previewUrl.set(previewUrl ?: "")
            activity.mStates.labelTemplateId.set(labelTemplateId)

            // The last argument is false here and true in the no-template branch. isHorizontal is
            // read from its holder when run executes, not when the task is built.
            activity.setPaperSize(type, templateWidth, templateHeight, name, isHorizontal.element, false)
            activity.mLabelView.apply {
                val contentView = activity.mLabelView.getViewByTag()
                if (contentView != null) {
                    // The action is posted only when getViewByTag finds a view, and it runs on the
                    // label view 500 ms later.
                    activity.mLabelView.postDelayed(androidx.camera.core.processing.DeferredViewAction(templateJson, contentView, 8, activity), 500)
                }else{
                    activity.isContentChanged = true
                }
            }
        } else {
            activity.setPaperSize(type, width, height, name, isHorizontal.element, true)

            if (!barcode.isNullOrEmpty()) {
                // A non-empty barcode is posted to run 500 ms later together with its format,
                // which may be null.
                activity.mLabelView.postDelayed(androidx.camera.core.processing.DeferredViewAction(labelCode, activity, 7, barcode), 500)
            } else {
                activity.isContentChanged = true
            }
        }
    }
}
