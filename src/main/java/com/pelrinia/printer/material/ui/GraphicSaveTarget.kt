/*
 * Glide target that writes a loaded bitmap to the given file as PNG, then publishes it to the
 * preview activity's bitmap state.
 */
package com.pelrinia.printer.material.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref

class GraphicSaveTarget(
    private val streamRef: Ref.ObjectRef<OutputStream?>,
    private val file: File,
    private val activity: GraphicPreviewActivity,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        streamRef.element = FileOutputStream(file)
        streamRef.element?.use {
            resource.compress(Bitmap.CompressFormat.PNG, 100, it)
            // This runs inside use, so the state changes only after the PNG write finished without
            // throwing. The boolean returned by compress is not checked.
            activity.mStates.bitmap.set(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
