/*
 * Opens the label editor from two entry points. Each one logs an analytics event and then packs
 * its arguments as Intent extras for LabelActivity. startLabelActivity starts a new label,
 * possibly from a scan, while startTemplateLabelActivity opens a template with its JSON, size and
 * preview address. The extra key strings are the only link to the receiving activity, so they must
 * be changed together with whatever reads them.
 */
package com.pelrinia.printer.label.ui

import android.content.Context
import android.content.Intent
import com.google.zxing.BarcodeFormat
import java.util.ArrayList

object LabelActivityLauncher {

    fun startLabelActivity(
        context: Context,
        paperType: Int,
        labelWidth: Int,
        labelHeight: Int,
        labelName: String,
        isHorizontal: Boolean,
        content: String = "",
        qrCodeType: BarcodeFormat? = null,
        list: ArrayList<*> = ArrayList<Any>(),
        labelCategory: String = "",
        isScan: Boolean = false
    ) {
        // The logged event name depends only on isScan, which is also passed on as LABEL_SCAN.
        if (isScan) {
            com.bumptech.glide.PrinterUtil.logEvent("nada_scan1_click_n20")
        } else {
            com.bumptech.glide.PrinterUtil.logEvent("nada_new_click_n20")
        }

        val intent = Intent(context, LabelActivity::class.java).apply {
            putExtra("PAPER_TYPE", paperType)
            putExtra("LABEL_WIDTH", labelWidth)
            putExtra("LABEL_HEIGHT", labelHeight)
            putExtra("LABEL_NAME", labelName)
            putExtra("IS_HORIZONTAL", isHorizontal)
            putExtra("LABEL_CODE_CONTENT", content)
            // BarcodeFormat is an enum, so it travels as a Serializable extra, and a null
            // qrCodeType stores a null value under the key. The list goes as Serializable too, so
            // its elements must also be serializable.
            putExtra("LABEL_CODE_FORMAT", qrCodeType)
            putExtra("LABEL_LIST", list)
            putExtra("LABEL_CATEGORY", labelCategory)
            putExtra("LABEL_SCAN", isScan)
        }

        context.startActivity(intent)
    }

    /**
     * templateId is sent as TEMPLATE_ID and labelTemplateId as LABEL_TEMPLATE_ID. isHorizontal is
     * stored under IS_HORIZONTAL and templateUrl under PREVIEW_URL.
     */
    fun startTemplateLabelActivity(
        context: Context,
        templateId: Long,
        paperType: Int,
        labelData: String,
        title: String,
        width: Int,
        height: Int,
        refreshTemplates: Boolean,
        isHorizontal: Boolean,
        templateUrl: String? = null,
        labelTemplateId: Int = -1
    ) {
        // labelTemplateId defaults to -1, and a null templateUrl is sent here as an empty string.
        com.bumptech.glide.PrinterUtil.logEventWithParams(
            "nada_templaten2_click_n20", mapOf(
                "templaten_id" to labelTemplateId,
                "templaten_url" to (templateUrl ?: ""),
            )
        )

        val intent = Intent(context, LabelActivity::class.java).apply {
            putExtra("LABEL_TEMPLATE_ID", labelTemplateId)
            putExtra("TEMPLATE_ID", templateId)
            putExtra("PAPER_TYPE", paperType)
            putExtra("TEMPLATE_JSON", labelData)
            putExtra("LABEL_NAME", title)
            // Template sizes use TEMPLATE_WIDTH and TEMPLATE_HEIGHT rather than the LABEL_WIDTH
            // and LABEL_HEIGHT keys used by startLabelActivity. refreshTemplates is stored under
            // TEMPLATE_IS_HISTORY.
            putExtra("TEMPLATE_WIDTH", width)
            putExtra("TEMPLATE_HEIGHT", height)
            putExtra("TEMPLATE_IS_HISTORY", refreshTemplates)
            putExtra("IS_HORIZONTAL", isHorizontal)
            putExtra("PREVIEW_URL", templateUrl)
        }

        context.startActivity(intent)
    }
}
