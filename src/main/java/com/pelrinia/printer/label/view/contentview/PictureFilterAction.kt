/*
 * Applies filter filterId to the picture at picturePath. The bitmap comes from a local file, from
 * a cached copy in the app's external pictures directory, or from a Glide download into a
 * FileSaveTarget.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.BitmapFactory
import android.os.Environment
import com.bumptech.glide.Glide
import app.viewattr.ViewAttribute
import com.pelrinia.printer.label.view.PictureView
import com.pelrinia.printer.util.PopupUtils
import java.io.File

class PictureFilterAction(
    private val picturePath: String,
    private val owner: PictureContentView,
    private val filterId: Int,
    private val attribute: ViewAttribute,
    private val selectView: PictureView
) : () -> Unit {
    override fun invoke() {
        // Any path containing "http" anywhere is treated as remote; everything else is decoded
        // directly.
        if (picturePath.indexOf("http") == -1) {
            val bitmap = BitmapFactory.decodeFile(picturePath)
            if (bitmap != null) {
                PictureContentView.applyPictureFilter(owner, filterId, bitmap, attribute, selectView)
            }
            // If decoding fails the filter is skipped, but the loading popup is still dismissed.
            PopupUtils.dismissLoadingPopup()
            return
        }
        // The cache name is the last path segment without its extension, e.g. ".../img/logo.jpg"
        // gives "picture_logo.png". If there is no dot, or the last dot is before the last slash,
        // the whole last segment is used.
        val requestOptions = picturePath.lastIndexOf("/") + 1
        val itemCount = picturePath.lastIndexOf(".").takeIf { it >= requestOptions } ?: picturePath.length
        val substring = picturePath.substring(requestOptions, itemCount)
        val fileName = "picture_$substring.png"
        val fileDir = File(
            selectView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName
        )
        // decodeFile gives null when the cached file is missing or unreadable, which sends the
        // request to the download branch.
        val bitmap = BitmapFactory.decodeFile(fileDir.absolutePath)
        if (bitmap != null) {
            PictureContentView.applyPictureFilter(owner, filterId, bitmap, attribute, selectView)
        } else {
            //下载
            Glide.with(selectView.context).asBitmap().load(picturePath)
                .into(
                    FileSaveTarget(
                        owner, fileDir, filterId, attribute, selectView
                    )
                )
        }
    }
}
