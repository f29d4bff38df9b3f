/*
 * Glide target that scales the loaded template bitmap to the target width and height, cuts it with
 * the fragment's cutImage using the top and bottom heights, and stores the three resulting pieces
 * in the fragment's states.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils

/**
 * 描述 模板图片加载完成后裁切并保存到状态里的回调
 */
class TemplateDecorateBitmapTarget(
    val targetWidth: Int,
    val targetHeight: Int,
    private val fragment: TemplateDecorateFragment,
    val topCutHeight: Int,
    val bottomCutHeight: Int
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // 生成打印模板
            val templateBitmap = ViewUtils.scaleBitmap(targetWidth, resource, targetHeight)
            // 截取裁切图片
            val triple = fragment.cutImage(templateBitmap, topCutHeight, bottomCutHeight)

            // 保存切好的上中下三段图到状态里去
            triple.first?.let { fragment.states.templateBitmap.set(it) }

            // Each piece is stored only when non-null, so a null piece leaves the previous state
            // value in place.
            triple.second?.let { fragment.states.printBitmap.set(it) }

            triple.third?.let { fragment.states.thumbBitmap.set(it) }

            fragment.states.statusText.set(fragment.getString(R.string.preview_error))
        } catch (error: Exception) {
            // Any exception is printed and swallowed, so states set before the failure stay
            // updated.
            error.printStackTrace()
        }
    }

    /**
     * Failed or cleared loads do nothing; no state is reset and no placeholder is shown.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onLoadCleared(placeholder: Drawable?) {}
}
