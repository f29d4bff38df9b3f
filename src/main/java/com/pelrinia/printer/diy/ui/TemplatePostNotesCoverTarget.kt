/*
 * A Glide target for the cover bitmap. It scales the bitmap to the width and height given at
 * construction and stores it, together with the title hint, in the fragment's states.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils
import com.bumptech.glide.request.transition.Transition

class TemplatePostNotesCoverTarget(
    val fragment: TemplatePostNotesFragment,
    val width: Int,
    val height: Int
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        //封面
        try {
            // An exception from either set is only printed, so the earlier hint or image stays.
            // Failed and cleared loads also change nothing.
            fragment.mStates.editTextHint.set(fragment.getString(R.string.please_input_title))
            fragment.mStates.templateImg.set(ViewUtils.scaleBitmap(width, resource, height))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }
}
