/*
 * A Glide target that renders a downloaded SVG file into a bitmap the size of the SVG document. It
 * passes that bitmap to the callback, or null on any failure. The done flag comes from the caller,
 * so the callback fires at most once across this target and any other holder of the same flag.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

class SvgBitmapTarget(
    private val done: Ref.BooleanRef,
    private val callback: (Bitmap?) -> Unit
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val file = resource
        try {
            val svg = FileInputStream(file).use { fileInputStream -> SVG.getFromInputStream(fileInputStream) }
            // AndroidSVG reports -1 when the document has no width or height; createBitmap then
            // throws, and the catch below returns null. Sizes are truncated, so 99.8 becomes 99.
            val width = svg.documentWidth.toInt()
            val bitmap = Bitmap.createBitmap(
                width,
                svg.documentHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val options = RenderOptions().viewPort(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            svg.renderToCanvas(canvas, options)
            if (!done.element) {
                done.element = true
                callback.invoke(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!done.element) {
                done.element = true
                callback.invoke(null)
            }
        }
    }

    /**
     * Nothing is released here: the bitmap belongs to the callback.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (!done.element) {
            done.element = true
            callback.invoke(null)
        }
    }
}
