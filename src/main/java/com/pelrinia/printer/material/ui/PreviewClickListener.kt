/*
 * Handles the buttons of GraphicPreviewActivity, reading the chosen image's url, local path,
 * template id and bitmap from the activity's mStates. The printer model from PrinterModelUtils
 * picks both the preview's print type and which editor opens next. Each missing value falls back
 * to an empty string or -1 before use.
 */
package com.pelrinia.printer.material.ui

import android.content.Intent
import android.widget.Toast
import app.binding.BaseClickProxy
import com.brabenia.common.util.CommonUtils.saveBitmapToGallery
import com.brabenia.common.util.CommonUtils.textView
import com.brabenia.common.util.CommonUtils.toast
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.diy.ui.DiyActivity
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.util.PrinterModelUtils
import java.text.SimpleDateFormat
import app.room.dao.StringUtils

class PreviewClickListener(private val context: GraphicPreviewActivity) :
    BaseClickProxy() {
    override fun backClick() {
        context.finish()
    }

    /**
     * 预览点击
     */
    override fun previewClick() {
        val states = context.mStates
        val imageUrl = states.imageUrl.get() ?: ""
        val templateId: Int = states.templateId.get() ?: -1
        val model = PrinterModelUtils.model
        // D20 and D21 preview with print type 32; every other model uses 24.
        val temp = if (model == "D20" || model == "D21") 32 else 24
        context.previewFragment.showPreview(
            context.mBinding.root,
            printType = temp,
            reportBean = ReportBean(templateId, imageUrl)
        )
    }

    fun saveClick() {
        val bitmap = context.mStates.bitmap.get()
        // Nothing happens when no bitmap is held.
        if (bitmap != null) {
            // The name combines the material prefix with the current time, formatted in the
            // default locale.
            val fileCreated = StringUtils.fileName("material", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()))
            val string = context.getString(R.string.download_toast_text)
            // The toast appears only when the text is non-empty; the save below runs either way.
            if (string != null && string.isNotEmpty()) {
                textView.setText(string)
                toast.setDuration(Toast.LENGTH_SHORT)
                toast.show()
            }
            saveBitmapToGallery(context, bitmap, fileCreated, "material")
        }
    }

    fun openEditor() {
        val states = context.mStates
        val imagePath = states.imagePath.get() ?: ""
        val imageUrl = states.imageUrl.get() ?: ""
        val templateId = states.templateId.get() ?: -1
        val model = PrinterModelUtils.model
        // D80, N80 and D80W go to PictureActivity with PICTURE_ extras and the d80 event. All
        // other models go to DiyActivity with DECALS_ extras and the d20 event, so each screen
        // must read its own keys.
        var isD80 = model == "D80" || model == "N80" || model == "D80W"
        if (isD80) {
            com.bumptech.glide.PrinterUtil.logEventWithParams(
                "nada_graphic3_click_d80", mapOf(
                    "graphic_id" to templateId,
                    "graphic_url" to imageUrl
                )
            )
            val intent = Intent(context, PictureActivity::class.java)
            intent.putExtra("PICTURE_PATH", imagePath)
            intent.putExtra("PICTURE_URL", imageUrl)
            intent.putExtra("PICTURE_TEMPLATE_ID", templateId)
            context.startActivity(intent)
        } else {
            com.bumptech.glide.PrinterUtil.logEventWithParams(
                "nada_graphic3_click_d20", mapOf(
                    "graphic_id" to templateId,
                    "graphic_url" to imageUrl
                )
            )
            val intent = Intent(context, DiyActivity::class.java)
            intent.putExtra("DECALS_IMG", imagePath)
            intent.putExtra("DECALS_URL", imageUrl)
            intent.putExtra("DECALS_TEMPLATE_ID", templateId)
            context.startActivity(intent)
        }
    }


}
