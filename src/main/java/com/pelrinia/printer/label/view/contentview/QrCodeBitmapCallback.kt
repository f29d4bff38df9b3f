/*
 * Fits a generated QR bitmap into an ImageView at the attribute's width and refreshes the label
 * group.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import app.viewattr.ViewAttribute
import com.pelrinia.printer.label.view.LabelRefreshTask
import com.pelrinia.printer.label.view.LabelViewGroup

class QrCodeBitmapCallback(
    private val attribute: ViewAttribute,
    private val iv: ImageView
) : (Bitmap) -> Unit {
    override fun invoke(qrcodeBitmap: Bitmap) {
        // Height scales with the bitmap's aspect ratio and is truncated: width 200 with a 100x150
        // bitmap gives 300.
        attribute.height =
            (attribute.width.toFloat() / qrcodeBitmap.width * qrcodeBitmap.height).toInt()
        iv.layoutParams = FrameLayout.LayoutParams(attribute.width, attribute.height)
        iv.setImageBitmap(qrcodeBitmap)
        // The refresh is posted with code 11, and only when a group exists.
        LabelViewGroup.sGroupRef?.get()?.let { group ->
            group.post(LabelRefreshTask(group, 11))
        }
    }
}
