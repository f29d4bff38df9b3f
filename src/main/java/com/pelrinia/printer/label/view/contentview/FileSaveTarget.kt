/*
 * Writes a Glide-loaded bitmap to the given file as PNG, then passes the same bitmap, with the
 * mode, element and picture view, to PictureContentView.applyPictureFilter.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.label.view.PictureView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.viewattr.ViewAttribute

class FileSaveTarget(
    val contentHolder: PictureContentView,
    val file: File,
    val mode: Int,
    val element: ViewAttribute,
    val pictureView: PictureView
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        try {
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Runs even when writing the file threw an IOException, which is only printed.
        PictureContentView.applyPictureFilter(contentHolder, mode, bitmap, element, pictureView)
    }
}
