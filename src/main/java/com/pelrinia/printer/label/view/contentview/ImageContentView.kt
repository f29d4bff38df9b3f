/*
 * Creates and refreshes image elements in the LabelViewGroup reached through
 * LabelViewGroup.sGroupRef, and does nothing to views when that reference is empty. addImageView
 * builds an ImageView from a ViewAttribute, attaches a LabelTouchListener and posts a
 * StickerImageTask that positions the view and loads its image. refreshImageView reapplies a
 * changed attribute to the existing view found by viewId. Of the mutable touch fields, this class
 * itself reads only gestureHelper, which it passes to clearSelection.
 */
package com.pelrinia.printer.label.view.contentview

import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.ViewUtils

class ImageContentView {
    var downTime = 0L
    var moved = false
    var dragging = false
    var scaling = false
    var downX = 0f
    var downY = 0f
    var gestureHelper: IContentView? = null
    var enabled = true
    /**
     * The system touch slop for the application context, read once when the instance is created.
     */
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop

    /**
     * This wrapper leaves selectOnLoad and finalFlag at their default of true.
     */
    fun addImageView(attribute: ViewAttribute, isNew: Boolean = true): Unit = addImageView(this, attribute, isNew)

    fun refreshImageView(attribute: ViewAttribute): Unit = Companion.refreshImageView(attribute)

    companion object {
        // Only the view update needs a matching element. The deselect and the handle removal and
        // refresh below run even when no view has attribute.viewId.
        fun refreshImageView(attribute: ViewAttribute) {
            LabelViewGroup.sGroupRef?.get()?.getElementView(attribute.viewId)?.let {
                val image = it as ImageView
                image.rotation = attribute.rotationAngle.toFloat()
                image.id = attribute.viewId
                image.setBackgroundResource(0)
                image.x = attribute.xPosition.toFloat()
                image.y = attribute.yPosition.toFloat()
                val params = image.layoutParams
                params.width = attribute.width
                params.height = attribute.height
                Log.d("MyAppLog_", "${params.width}-${params.height}")
                image.layoutParams = params
                ViewUtils.loadImage(attribute.text, image, attribute)
                UtilFunctions.updateStoredAttribute(attribute)
            }
            attribute.isSelect = false
            LabelViewGroup.sGroupRef?.get()?.let {
                it.removeHandles()
            }
            LabelViewGroup.sGroupRef?.get()?.let {
                it.updateHandles()
            }
        }

        fun addImageView(content: ImageContentView, attribute: ViewAttribute, isNew: Boolean = true, selectOnLoad: Boolean = true, finalFlag: Boolean = true) {
            LabelViewGroup.sGroupRef?.get()?.let {
                // Twice the group's current horizontal scale, passed on as the task's scaleFactor;
                // at scaleX 1.5 this is 3.
                val scale = it.scaleX * 2
                it.clearSelection(content.gestureHelper)
                val imageView = ImageView(it.context).apply {
                    val width = attribute.width
                    val height = attribute.height
                    setRotation(attribute.rotationAngle.toFloat())
                    setScaleType(ImageView.ScaleType.FIT_XY)
                    // A stored width of 0 or less gets a 60 by 60 placeholder. When the width is
                    // exactly 0, StickerImageTask later copies the measured size into the
                    // attribute.
                    if (width > 0) {
                        layoutParams = FrameLayout.LayoutParams(width, height)
                    } else {
                        layoutParams = FrameLayout.LayoutParams(60, 60)
                    }
                    // New elements get a freshly generated id that is written back into the
                    // attribute. Restored ones reuse the saved id, so getElementView can find
                    // them.
                    if (isNew) {
                        id = View.generateViewId()
                        attribute.viewId = id
                    } else {
                        id = attribute.viewId
                    }
                    attribute.isSelect = false
                    LabelViewGroup.sGroupRef?.get()?.let { target ->
                        setOnTouchListener(LabelTouchListener(content, target, 7))
                    }
                }
                it.addView(imageView)
                val task = StickerImageTask(imageView, attribute, isNew, scale, selectOnLoad, finalFlag, it, true)
                // Posted rather than run now, so positioning and the measured-size reads happen on
                // a later UI-thread pass, after addView.
                imageView.post(task)
            }
        }
    }
}
