/*
 * Handles the file path returned for a material. It closes the loading popup, and for a non-empty
 * path it logs a click event with the template id and URL, then opens TattooEditActivity with that
 * single path.
 */
package com.pelrinia.printer.tattoo.view.activity

import com.bumptech.glide.PrinterUtil.Companion.logEventWithParams
import com.pelrinia.printer.util.PopupUtils

internal class OpenTattooEditCallback(private val activity: TattooMaterialPreviewActivity) : (String?) -> Unit {
    override fun invoke(filePath: String?) {
        PopupUtils.dismissLoadingPopup()
        when {
            // The popup is already dismissed by this point, so a null or empty path closes the
            // popup and stops, with no event logged and no screen opened.
            filePath.isNullOrEmpty() -> return
            else -> {
                logEventWithParams(
                    "nada_tattoographic3_click_d80",
                    mapOf(
                        "tattoographic_id" to activity.templateId,
                        "tattoographic_url" to activity.url!!
                    )
                )
                activity.startActivity(TattooEditActivity.createIntent(activity, listOf(filePath), 23))
            }
        }

    }
}
