/*
 * Shows a new bitmap on a picture view, redraws it through showFilteredBitmap with the attribute's
 * contrast, then saves and records the attribute with code 19.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import app.viewattr.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.PictureView

class PictureBitmapAction(
    private val pictureView: PictureView,
    private val pictureBit: Bitmap,
    private val owner: PictureContentView,
    private val attribute: ViewAttribute
) : () -> Unit {
    override fun invoke() {
        pictureView.setPicture(pictureBit)
        PictureContentView.showFilteredBitmap(
            pictureView, pictureBit, attribute.pictureContrast
        )
        LabelViewGroup.sGroupRef?.get()?.saveAndRecord(attribute, 19)
    }
}
