/*
 * Receives a Glide-loaded bitmap and hands it, with the target size, offsets, rotation and
 * fragment, to a ResourceReadyAction scheduled through PrinterUtils.ioThread.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.util.PrinterUtils

class TemplateBitmapTarget (
    private val width: Int,
    private val height: Int,
    private val templateFragment: TemplateEditFragment,
    private val offsetX: Int,
    private val offsetY: Int,
    private val rotation : Int
    ): CustomTarget<Bitmap>(){
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    /**
     * A failed load is ignored: no action is scheduled and this target does not notify the
     * fragment.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        PrinterUtils.ioThread(ResourceReadyAction(resource,width,height,templateFragment,offsetX,offsetY,rotation))
    }

}
