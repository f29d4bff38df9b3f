/*
 * Carries out label-editor work on views, with index choosing the job and the three params cast to
 * the objects that job expects. Index 7 turns a scanned code into a barcode, QR-style or text
 * element. Index 8 rebuilds each element of a template from JSON. Indices 9, 10 and 13 place a
 * border, barcode or image view from its attribute, record it and select it. Index 11 syncs a text
 * view's width and prefix, 12 redraws a code image, and any other index sets a ruler's scale.
 */
package androidx.camera.core.processing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.viewattr.ViewAttribute
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.R
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.BorderedViewHelper
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.ImageContentView
import com.pelrinia.printer.label.view.contentview.LineContentView
import com.pelrinia.printer.label.view.contentview.PictureContentView
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.view.contentview.ShapeContentView
import com.pelrinia.printer.label.view.contentview.TextContentView
import com.pelrinia.printer.label.view.contentview.TextContentView2
import com.pelrinia.printer.util.DrawPrintBitmapUtil
import com.pelrinia.printer.util.ViewUtils
import yanzhikai.ruler.RulerCallback
import yanzhikai.ruler.BooheeRuler

/** Runs one of several deferred actions, chosen by [index], on the captured values. */
class DeferredViewAction(
    val param1: Any?,
    val param2: Any?,
    val index: Int,
    val param3: Any?
) : Runnable {

    override fun run() {
        when (index) {
            7 -> {
                val activity = param2 as LabelActivity
                val format = param1 as BarcodeFormat?
                val result = param3 as String
                // One-dimensional formats become barcode elements and the two-dimensional ones
                // QR-style elements. A null or unlisted format falls through to plain text, so the
                // !! below is only reached with a non-null format.
                if (arrayListOf(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODABAR, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E).contains(format)) {
                    activity.mStates.checkboxTextValue.set(activity.getString(R.string.barcode_element))
                    activity.addBarcodeElement(result, format!!)
                } else if (arrayListOf(BarcodeFormat.QR_CODE, BarcodeFormat.PDF_417, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC).contains(format)) {
                    activity.mStates.checkboxTextValue.set(activity.getString(R.string.qr_code_element2))
                    activity.addQrCodeElement(result, format!!)
                } else {
                    activity.addTextElement(result)
                }
                // Set in all three branches, including the text fallback.
                activity.contentChanged = true
            }
            8 -> {
                val templateJson = param1 as String
                val contentView = param2 as View
                val activity = param3 as LabelActivity
                for (attribute in DrawPrintBitmapUtil.jsonConversionViewAttribute(templateJson, contentView)) {
                    // Each parsed attribute gets a new id from View.generateViewId, replacing
                    // whatever id it held before.
                    attribute.viewId = View.generateViewId()
                    // viewType 0 to 8 selects the container and helper; any other value adds no
                    // view for that attribute.
                    when (attribute.viewType) {
                        0 -> TextContentView2.addTextView(activity.mTextContentView, attribute, true)
                        1 -> ImageContentView.addImageView(activity.mStickerContentView, attribute, true)
                        2 -> TextContentView.addTextView(activity.mDateContentView, attribute, true)
                        3 -> CodeContentView.addCodeView(activity.mCodeContentView, attribute, true)
                        4 -> BorderedViewHelper.addBorderedView(activity.mBorderContentView, attribute, true)
                        5 -> PictureContentView.addPictureView(activity.mPictureContentView, attribute, true)
                        6 -> ShapeContentView.addShapeView(activity.mShapeContentView, attribute, true)
                        7 -> LineContentView.addLineView(activity.mLineContentView, attribute, true)
                        8 -> QrCodeContentView.addQrCodeView(activity.mQrCodeContentView, attribute, true)
                    }
                }
                activity.contentChanged = true
            }
            9 -> {
                val customBorderView = param1 as CustomBorderView
                val attribute = param2 as ViewAttribute
                val labelViewGroup = param3 as LabelViewGroup
                customBorderView.x = attribute.xPosition
                customBorderView.y = attribute.yPosition
                // The stored size is taken from the view's measured dimensions and overwrites
                // whatever the attribute held.
                attribute.height = customBorderView.measuredHeight
                attribute.width = customBorderView.measuredWidth
                // A rotated view gets its pivot moved to the centre, so it rotates about the
                // middle; for example, a 200 by 80 view pivots at (100, 40). An unrotated view
                // keeps its current pivot.
                if (customBorderView.rotation != 0.0f) {
                    customBorderView.pivotX = customBorderView.width / 2.0f
                    customBorderView.pivotY = customBorderView.height / 2.0f
                }
                ViewUtils.loadImage(attribute.borderSrc, customBorderView, attribute)
                // Recorded with code 7. This border case then clears isSelect and isDelete, while
                // the barcode and image cases set isSelect to true.
                LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 7)
                attribute.isSelect = false
                attribute.isDelete = false
                labelViewGroup.selectElement(customBorderView, attribute)
                LabelViewGroup.sAttributes.add(com.bumptech.glide.UtilFunctions.copyAttribute(attribute))
            }
            10 -> {
                val barcodeView = param1 as BarcodeView
                val attribute = param2 as ViewAttribute
                val labelViewGroup = param3 as LabelViewGroup
                barcodeView.x = attribute.xPosition
                barcodeView.y = attribute.yPosition
                // Unlike the border case, the size here comes from the laid-out width and height
                // rather than the measured values.
                attribute.width = barcodeView.width
                attribute.height = barcodeView.height
                if (barcodeView.rotation != 0.0f) {
                    barcodeView.pivotX = barcodeView.width / 2.0f
                    barcodeView.pivotY = barcodeView.height / 2.0f
                }
                LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 7)
                attribute.isSelect = true
                labelViewGroup.selectElement(barcodeView, attribute)
                LabelViewGroup.sAttributes.add(com.bumptech.glide.UtilFunctions.copyAttribute(attribute))
            }
            11 -> {
                val attribute = param1 as ViewAttribute
                val selectedTextView = param2 as TextView
                val prefix = param3 as String
                attribute.width = selectedTextView.width
                // The group's handles are refreshed only while sGroupRef still holds a group;
                // otherwise the call is skipped.
                LabelViewGroup.sGroupRef?.get()?.updateHandles()
                // Every stored entry with the same viewId gets the new prefix, so duplicate
                // entries stay consistent.
                for (item in LabelViewGroup.sAttributes) {
                    if (item.viewId == attribute.viewId) {
                        item.prefix = prefix
                    }
                }
                com.bumptech.glide.UtilFunctions.updateStoredAttribute(attribute)
            }
            12 -> {
                val imageView = param1 as ImageView
                val attribute = param2 as ViewAttribute
                imageView.x = attribute.xPosition
                imageView.y = attribute.yPosition
                // FIT_CENTER keeps the regenerated code image's aspect ratio inside the view
                // bounds.
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                QrCodeContentView.updateCodeImage(attribute, imageView)
            }
            13 -> {
                val imageView = param1 as ImageView
                val attribute = param2 as ViewAttribute
                val labelViewGroup = param3 as LabelViewGroup
                imageView.x = attribute.xPosition
                imageView.y = attribute.yPosition
                // The size is measured only when the attribute has no width yet, so an attribute
                // that already has a width keeps both of its stored dimensions.
                if (attribute.width == 0) {
                    attribute.height = imageView.measuredHeight
                    attribute.width = imageView.measuredWidth
                }
                if (imageView.rotation != 0.0f) {
                    imageView.pivotX = imageView.width / 2.0f
                    imageView.pivotY = imageView.height / 2.0f
                }
                LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 7)
                attribute.isSelect = true
                labelViewGroup.selectElement(imageView, attribute)
                // Unlike case 9, the image is loaded after selection, and it uses the attribute's
                // text as the source.
                ViewUtils.loadImage(attribute.text, imageView, attribute)
                LabelViewGroup.sAttributes.add(com.bumptech.glide.UtilFunctions.copyAttribute(attribute))
            }
            else -> {
                val booheeRuler = param1 as BooheeRuler
                val numValue = param2 as String
                // The string is parsed and scaled by ten, so "3.5" becomes 35. A non-numeric
                // string throws NumberFormatException.
                booheeRuler.setCurrentScale(numValue.toFloat() * 10)
                val scaleChangeListener = param3 as RulerCallback?
                if (scaleChangeListener != null) {
                    booheeRuler.setCallback(scaleChangeListener)
                }
            }
        }
    }
}
