/*
 * Receives a loaded bitmap for an ImgEditView target and stores it on the view's tattoo image as
 * both crop and tattoo bitmap with isCorp set. It then hands the bitmap to
 * imgEditListener.cropImg.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.graphics.Bitmap
import com.pelrinia.printer.diy.view.BitmapLoadListener
import app.room.dao.StringUtils

class TattooCallbackHolder : BitmapLoadListener {
    val mode: Int
    var target: Any? = null

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    override fun onLoadCompleted(bitmap: Bitmap?) {
        // A null bitmap is ignored, leaving the view unchanged.
        if (bitmap == null) {
            return
        }
        val imgEditView = target as ImgEditView
        imgEditView.mTattooImageView?.isCorp = true
        imgEditView.mTattooImageView?.cropBitmap = bitmap
        imgEditView.mTattooImageView?.tattooBitmap = bitmap
        val tattooCallback = imgEditView.imgEditListener
        tattooCallback?.cropImg(bitmap)
    }

    override fun toString(): String {
        when (mode) {
            // Mode 3 expects target to be a String or null.
            3 -> return StringUtils.concat(StringBuilder("<"), target as String?, '>')
            else -> return super.toString()
        }
    }
}
