/*
 * Holds the saved state of an image element. The constructor writes a WEBP copy of the element's
 * image under the note's resource path, named by imageId. It also records filter, contrast,
 * brightness, crop rect and scale. toElement rebuilds an ImageElement from that copy: it decodes
 * the copy, applies the filter to the decoded bitmap, sets contrast and brightness, schedules a
 * render, and then restores rect and scale.
 */
package com.pelrinia.printer.util.save

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.ImageElement
import java.io.FileOutputStream

open class ImageState : State<ImageElement> {
    var imageId: String? = null

    /**
     * 图片滤镜
     */
    var filterId = 0

    /**
     * 图片对比度
     */
    var constrast = 0

    /**
     * 图片亮度
     */
    var brightness = 0
    /**
     * Passed back through setRectF in toElement, so it must be non-null by then.
     */
    protected var mRectF: FloatArray? = null

    /**
     * x轴缩放比率
     */
    var mScaleX = 0f

    /**
     * y轴缩放比率
     */
    var mScaleY = 0f

    /**
     * 图片副本是否写入成功
     */
    var isSaveSuccess = true

    /**
     * Leaves imageId and mRectF null, and toElement needs both to be non-null.
     */
    constructor() {}
    constructor(noteId: Long, element: ImageElement) : super(element) {
        // The property initializer has already run, so imageId is null here and a fresh
        // View.generateViewId value names the copy.
        if (TextUtils.isEmpty(imageId)) {
            imageId = View.generateViewId().toString()
        }
        // decodeFile yields null for an unreadable path. In that case no copy is written and
        // isSaveSuccess stays true.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(element.imageView.path)
        val distPath = com.bumptech.glide.FileBitmapFunctions.getNoteResourcePath(noteId, imageId!!)
        try {
            // compress returns false when it fails, and that result becomes isSaveSuccess. Quality
            // is 100.
            if (bitmap != null) isSaveSuccess = FileOutputStream(distPath).use { fos -> bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos) }
        } catch (e: Exception) {
            isSaveSuccess = false
        }
        filterId = element.imageView.filter
        constrast = element.imageView.contrast
        brightness = element.imageView.brightness
        mRectF = element.imageView.rectF
        mScaleX = element.scaleX
        mScaleY = element.scaleY
    }

    override fun getElement(layout: NoteLayout): ImageElement {
        return ImageElement(layout.context)
    }

    override fun toElement(layout: NoteLayout): ImageElement {
        val element = super.toElement(layout)
        val imageView = element.imageView
        // The path is built from the layout's noteId and imageId, which must match the noteId the
        // constructor used when writing the copy.
        val bitmapPath = com.bumptech.glide.FileBitmapFunctions.getNoteResourcePath(layout.noteId, imageId!!)
        val filter = filterId
        val contrast = constrast

        imageView.path = bitmapPath
        val originalBitmap = imageView.decodeRotatedRegion()
        imageView.originalBitmap = originalBitmap
        imageView.filter = filter
        // A filterId of 0 means no filter. Otherwise the filtered bitmap replaces the decoded
        // original.
        if (filter != 0 && originalBitmap != null) {
            imageView.originalBitmap =
                    ImageFilters.applyFilter(originalBitmap.width, originalBitmap, imageView.filter)
        }
        imageView.contrast = contrast
        imageView.brightness = brightness
        imageView.scheduleRender()

        element.setRectF(mRectF!!)
        // A scale of 0 means it was never recorded, so 1 is used instead.
        element.setImgScaleX(if (mScaleX == 0f) 1f else mScaleX)
        element.setImageScaleY(if (mScaleY == 0f) 1f else mScaleY)
        return element
    }
}
