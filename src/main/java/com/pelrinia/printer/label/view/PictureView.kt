/*
 * Image view that displays a bitmap passed to setPicture and also keeps that bitmap in
 * filterBitmap.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView

class PictureView(context: Context) : AppCompatImageView(context) {

    var filterBitmap: Bitmap? = null

    fun setPicture(picture: Bitmap) {
        filterBitmap = picture
        setImageBitmap(picture)
    }

}
