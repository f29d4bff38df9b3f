/*
 * Runs once after a picture view's first layout. It places the view at the element's stored
 * position, copies the measured size back into the element, centres the pivot if the view is
 * rotated, and hands both to the PictureContentView. Saving and selection run only when
 * selectAfter is set, and recordLabel appends a copyAttribute result to
 * LabelViewGroup.sAttributes.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.ViewTreeObserver
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.PictureView
import app.viewattr.ViewAttribute

class PictureLayoutListener(
    val pictureView: PictureView,
    val element: ViewAttribute,
    val contentHolder: PictureContentView,
    val selectAfter: Boolean,
    val labelGroup: LabelViewGroup,
    val selectOnAdd: Boolean,
    val recordLabel: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so later layout passes, including those caused below, do not run it again.
        pictureView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        pictureView.x = element.xPosition
        pictureView.y = element.yPosition

        element.height = pictureView.measuredHeight
        element.width = pictureView.measuredWidth

        if (pictureView.rotation != 0f) {
            val halfWidth = pictureView.width / 2f
            val halfHeight = pictureView.height / 2f
            pictureView.pivotX = halfWidth
            pictureView.pivotY = halfHeight
        }

        contentHolder.setPictureView(element, pictureView)

        if (selectAfter) {
            labelGroup.saveAndRecord(element)

            if (selectOnAdd) {
                element.isSelect = true
                labelGroup.selectElement(pictureView, element)
            }
        }

        if (recordLabel) {
            LabelViewGroup.sAttributes.add(com.bumptech.glide.UtilFunctions.copyAttribute(element))
        }
    }
}
