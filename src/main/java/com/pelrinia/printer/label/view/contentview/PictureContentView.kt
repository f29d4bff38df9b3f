/*
 * Creates, reloads and filters picture elements in the LabelViewGroup reached through
 * LabelViewGroup.sGroupRef. addPictureView sizes a PictureView from the attribute. When no size is
 * stored, it uses the screen width and the image file's aspect ratio, then attaches a
 * LabelTouchListener and leaves the rest to a PictureLayoutListener. Image content goes through
 * setPictureView, which decodes local files and applies the stored filter and contrast. Remote
 * paths and failed decodes fall back to Glide. Filter changes go to PictureFilterAction on the IO
 * thread, and PictureBitmapAction on the UI thread shows the filtered result.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import app.viewattr.ViewAttribute
import com.bumptech.glide.Glide
import com.bumptech.glide.UtilFunctions
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.PictureView
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.ViewUtils
import org.opencv.algorithm.OpenCVUtils

class PictureContentView {
    var downTime = 0L
    var moved = false
    var dragging = false
    var scaling = false
    var downX = 0f
    var downY = 0f
    var gestureHelper: IContentView? = null
    var bitmap: Bitmap? = null
    var enabled = true
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop

    fun addPictureView(attribute: ViewAttribute, isNew: Boolean = true): Unit = addPictureView(this, attribute, isNew)

    companion object {
        fun showFilteredBitmap(view: PictureView, bitmap: Bitmap, contrast: Int) {
            // The instance is fetched before the static adjustment call, and its return value is
            // not kept.
            OpenCVUtils.getInstance()
            // The adjusted result, not the passed bitmap, is what setImageBitmap displays.
            OpenCVUtils.adjustContrastAndBrightness(
                contrast,
                bitmap,
                0
            ).let {
                view.setImageBitmap(it)
            }
        }

        fun addPictureView(content: PictureContentView, attribute: ViewAttribute, isNew: Boolean = true, selectAndRecord: Boolean = true) {
            LabelViewGroup.sGroupRef?.get()?.let {
                val labelViewScale = it.scaleX
                val elementId: Int
                it.clearSelection(content.gestureHelper)
                val picture = PictureView(it.context)
                picture.setPadding(2, 2, 2, 2)
                picture.scaleType = ImageView.ScaleType.FIT_XY
                picture.rotation = attribute.rotationAngle.toFloat()
                var width = attribute.width.toFloat()
                var height = attribute.height

                // A positive stored width is used as is, together with the stored height.
                if (width > 0) {
                    picture.layoutParams = ViewGroup.LayoutParams(width.toInt(), height)
                } else {
                    // No stored size: base the width on a quarter of the screen and keep the picture's aspect ratio
                    val defaultWidth = if (isNew) {
                        // New pictures divide by 4 plus the group's scaleX, so zooming in shrinks
                        // the default. On a 1080 px screen at scaleX 1 this gives 1080 / 5 = 216,
                        // while a restored picture gets 1080 / 4 = 270.
                        ViewUtils.getScreenWidth() / (4 + labelViewScale)
                    } else {
                        (ViewUtils.getScreenWidth() / 4).toFloat()
                    }
                    width = defaultWidth
                    val path = attribute.picturePath
                    // inJustDecodeBounds reads only the image dimensions into outWidth and
                    // outHeight, without decoding pixels.
                    BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }.let {
                        BitmapFactory.decodeFile(path, it)
                        val w = it.outWidth
                        val h = it.outHeight
                        // The ratio is width over height: 800x600 gives 1.333, and a 216 px width
                        // then gives a height of 162. If the sizes are not positive, the ratio is
                        // null and no layout params are set here.
                        val ratio = if (w > 0 && h > 0) {
                            w / h.toFloat()
                        } else {
                            null
                        }
                        ratio?.let {
                            height = (width / it).toInt()
                            picture.layoutParams = ViewGroup.LayoutParams(width.toInt(), height)
                        }
                    }
                }

                // New pictures get a generated id saved into the attribute, while restored ones
                // reuse attribute.viewId so later lookups by id match.
                if (isNew) {
                    picture.id = View.generateViewId()
                    elementId = picture.id
                    attribute.viewId = elementId
                } else {
                    picture.id = attribute.viewId
                }
                attribute.isSelect = false
                LabelViewGroup.sGroupRef?.get()?.let { group ->
                    picture.setOnTouchListener(LabelTouchListener(content, group, 4))
                }
                it.addView(picture)
                // Remaining setup is left to PictureLayoutListener, which is registered after
                // addView and fires on a global layout pass.
                picture.viewTreeObserver.addOnGlobalLayoutListener(PictureLayoutListener(picture, attribute, content, isNew, it, selectAndRecord, true))
            }
        }

        fun applyPictureFilter(content: PictureContentView, filter: Int, inputBitmap: Bitmap, attribute: ViewAttribute, pictureView: PictureView) {
            val filterType = filter
            val bitmap = inputBitmap
            val bitmapAttribute = attribute
            // The filter runs on whichever thread calls this method; only the view update is
            // handed to the UI thread.
            val filterBitmap = ImageFilters.applyFilter(bitmap.width, bitmap, filterType)
            // The filter is recorded in the attribute before the view update is queued, so
            // setPictureView later reapplies the same filter.
            bitmapAttribute.pictureFilter = filter
            PrinterUtils.uiThread(PictureBitmapAction(pictureView, filterBitmap, content, attribute))
        }
    }

    fun loadPictureWithGlide(attribute: ViewAttribute, picture: PictureView) {
        val app = MyApp.instance
        val request = Glide.with(app)
            .asBitmap()
            .load(attribute.picturePath)
            .apply(RequestOptions.skipMemoryCacheOf(true))
        // The memory cache is skipped for this request, and BitmapTarget receives the loaded
        // bitmap.
        request.into(BitmapTarget(attribute, picture, this, 0))
    }

    fun applyFilterToSelected(value: Int) {
        // Does nothing when no attribute is selected. Otherwise the selected attribute, its path
        // and the picture view from sPictureViewRef go to PictureFilterAction on the IO thread.
        LabelViewGroup.sSelectedAttribute?.let {
            val path = it.picturePath
            val view = LabelViewGroup.sPictureViewRef?.get()
            PrinterUtils.ioThread(PictureFilterAction(path, this, value, it, view as PictureView))
        }
    }

    fun setPictureView(attribute: ViewAttribute, picture: PictureView) {
        // Any path containing "http" anywhere is loaded through Glide; every other path is first
        // decoded directly.
        if (attribute.picturePath.indexOf("http") == -1) {
            BitmapFactory.decodeFile(attribute.picturePath)?.let {
                // The stored filter is applied first and the result is kept with setPicture.
                // Contrast is then applied on top of it for display.
                val scaledBitmap = ImageFilters.applyFilter(it.width, it, attribute.pictureFilter)
                picture.setPicture(scaledBitmap)
                showFilteredBitmap(picture, scaledBitmap, attribute.pictureContrast)
            } ?: run {
                CommonUtils.logErrorWithTag("PictureContentView", "setPictureView resource is null")
                loadPictureWithGlide(attribute, picture)
            }
        } else {
            loadPictureWithGlide(attribute, picture)
        }
    }

    /**
     * Mutates the existing layout params instead of replacing them. It then stores the attribute
     * and reloads the image with its current filter and contrast.
     */
    fun refreshPictureView(attribute: ViewAttribute) {
        LabelViewGroup.sGroupRef?.get()?.getElementView(attribute.viewId)?.let {
            val picture = it as PictureView
            picture.rotation = attribute.rotationAngle.toFloat()
            picture.id = attribute.viewId
            picture.x = attribute.xPosition.toFloat()
            picture.y = attribute.yPosition.toFloat()
            picture.layoutParams = picture.layoutParams.apply {
                width = attribute.width
                height = attribute.height
            }
            UtilFunctions.updateStoredAttribute(attribute)
            setPictureView(attribute, picture)
        }
        // The deselect and handle removal run even when no view matches the id.
        attribute.isSelect = false
        LabelViewGroup.sGroupRef?.get()?.let {
            it.removeHandles()
        }
    }
}
