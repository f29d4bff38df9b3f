/*
 * Runnable posted by ImageContentView.addImageView. It moves the ImageView to its stored position,
 * adopts the measured size when the stored width is 0 and loads the image through
 * ViewUtils.loadImage. Depending on its flags, it also selects the element and appends a copy of
 * the attribute to LabelViewGroup.sAttributes.
 */
package com.pelrinia.printer.label.view.contentview

import android.widget.ImageView
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.ViewUtils

class StickerImageTask(
    val imageView: ImageView,
    val attribute: ViewAttribute,
    val loadBitmap: Boolean,
    val scaleFactor: Float,
    val selectOnLoad: Boolean,
    val finalFlag: Boolean,
    val labelViewGroup: LabelViewGroup,
    val finalFlag2: Boolean
) : Runnable {

    override fun run() {
        imageView.x = attribute.xPosition.toFloat()
        imageView.y = attribute.yPosition.toFloat()
        // Only an exact width of 0 triggers this, and both dimensions are then overwritten
        // together.
        if (attribute.width == 0) {
            val contentView = imageView
            attribute.height = contentView.measuredHeight
            attribute.width = contentView.measuredWidth
        }
        if (imageView.rotation != 0f) {
            imageView.pivotX = imageView.width / 2f
            imageView.pivotY = imageView.height / 2f
        }
        // loadBitmap is true for new stickers. Restored ones take the loadImage path.
        if (loadBitmap) {
            val callback = StickerViewCallback(labelViewGroup)
            ViewUtils.loadImage(attribute.text, imageView, attribute, callback, scaleFactor, selectOnLoad)
            // Selection happens right after the load starts, and only on the loadBitmap path.
            if (finalFlag) {
                attribute.isSelect = true
                labelViewGroup.selectElement(imageView, attribute)
            }
        } else {
            ViewUtils.loadImage(attribute.text, imageView, attribute)
        }
        // This snapshot is independent of loadBitmap, so restored stickers are recorded too.
        if (finalFlag2) {
            LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
        }
    }
}
