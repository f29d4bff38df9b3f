/*
 * Adds and refreshes code-image elements on the label group, which is reached through
 * LabelViewGroup's static references. addQrCodeView creates an ImageView, attaches a touch
 * listener and posts a task that applies the attribute later. refreshQrCodeView moves an existing
 * element, renders its image again and clears its selection and handles. updateBarcodeText changes
 * the selected code's text and format, then records the change. The instance is passed to each
 * element's touch listener and update task.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import app.viewattr.ViewAttribute
import com.brabenia.common.util.CommonUtils
import com.bumptech.glide.UtilFunctions
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup

class QrCodeContentView {

    /**
     * Read once per instance from the app context, in pixels.
     */
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop
    var currentView: IContentView? = null
    var downTime = 0L
    var moving = false
    var moved = false
    var longPressed = false
    var startX = 0f
    var startY = 0f

    /**
     * Delegates to the companion, leaving selectAfter true.
     */
    fun addQrCodeView(attribute: ViewAttribute, isNew: Boolean = true): Unit = addQrCodeView(this, attribute, isNew)

    fun refreshQrCodeView(attribute: ViewAttribute) {
        (LabelViewGroup.sGroupRef?.get()?.getElementView(attribute.viewId) as? ImageView)?.let {
            it.rotation = attribute.rotationAngle
            it.setBackgroundResource(0)
            it.x = attribute.xPosition
            it.y = attribute.yPosition
            updateCodeImage(attribute, it)
            UtilFunctions.updateStoredAttribute(attribute)
        }
        attribute.isSelect = false
        LabelViewGroup.sGroupRef?.get()?.removeHandles()
        LabelViewGroup.sGroupRef?.get()?.updateHandles()
    }

    companion object {

        fun addQrCodeView(content: QrCodeContentView, attribute: ViewAttribute, isNew: Boolean = true, selectAfter: Boolean = true) {
            // Adds nothing if the group no longer exists.
            val group = LabelViewGroup.sGroupRef?.get() ?: return
            group.clearSelection(content.currentView)
            val imageView = ImageView(group.context)
            imageView.rotation = attribute.rotationAngle
            // A width of 0 or less falls back to 200x200. Height is used only when width is
            // positive.
            imageView.layoutParams = if (attribute.width > 0) FrameLayout.LayoutParams(attribute.width, attribute.height) else FrameLayout.LayoutParams(200, 200)
            // A new element gets a fresh id written back to the attribute. A restored element
            // reuses its stored viewId.
            if (isNew) {
                imageView.id = View.generateViewId()
                attribute.viewId = imageView.id
            } else {
                imageView.id = attribute.viewId
            }
            attribute.isSelect = false
            imageView.setOnTouchListener(LabelTouchListener(content, group, 5))
            group.addView(imageView)
            // Posted, so the attribute is applied on a later main-thread pass, after addView has
            // returned.
            imageView.post(AttributeUpdateTask(imageView, attribute, content, isNew, selectAfter, group, true))
        }

        fun updateCodeImage(attribute: ViewAttribute, imageView: ImageView) {
            // The width is clamped to at least 1. If no bitmap comes back, the image is left
            // unchanged.
            val bitmap = CommonUtils.generateBarcodeBitmap(attribute.text, attribute.codeFormat, maxOf(attribute.width, 1)) ?: return
            // The bitmap is cropped to its square content and its white is made transparent before
            // it goes to QrCodeBitmapCallback.
            QrCodeBitmapCallback(attribute, imageView).invoke(CommonUtils.whiteToTransparent(CommonUtils.cropToSquareContent(bitmap, attribute.codeFormat)))
        }

        fun updateBarcodeText(content: String, barcodeFormat: BarcodeFormat) {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return
            // Only viewType 8 is updated, and any other selection returns with nothing changed.
            if (attribute.viewType != 8) return
            val imageView = LabelViewGroup.sQrCodeImageRef?.get() ?: return
            attribute.text = content
            attribute.codeFormat = barcodeFormat
            updateCodeImage(attribute, imageView)
            // The change is saved and recorded with code 7, but only while the group still exists.
            LabelViewGroup.sGroupRef?.get()?.let { LabelViewGroup.saveAndRecord(it, attribute, 7) }
        }
    }
}
