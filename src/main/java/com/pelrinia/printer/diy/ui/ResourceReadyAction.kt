/*
 * Scales a loaded template bitmap to the target size, cuts it into top, middle and bottom slices
 * at the given margins, and stores each slice in the fragment's shared states. It then posts to
 * the UI thread to set the text list back to one blank item, after blocking the calling thread of
 * invoke for 500 ms.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.ViewUtils

class ResourceReadyAction(
    private val resource: Bitmap,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val fragment: TemplateEditFragment,
    private val targetTopMargin: Int,
    private val targetBottomMargin: Int,
    private val rvHeight: Int
) : () -> Unit {
    override fun invoke() {
        val bitmap = ViewUtils.scaleBitmap(
            targetWidth,
            resource,
            targetHeight
        )
        val topMargin: Int = targetTopMargin
        val bottomMargin: Int = targetBottomMargin
        val w = bitmap.width
        val h = bitmap.height
        // The margins are in scaled pixels and must fit within the scaled height, or createBitmap
        // throws; e.g. h 300, top 40 and bottom 60 give bottom 240 and the slices 0–40, 40–240 and
        // 240–300.
        val bottom = h - bottomMargin
        // split the template image into top, middle and bottom parts
        val topBitmap =
            if (topMargin > 0) Bitmap.createBitmap(
                bitmap,
                0,
                0,
                w,
                topMargin
            ) else null
        val middleBitmap = if (bottom > topMargin) {
            val height = bottom - topMargin
            Bitmap.createBitmap(bitmap, 0, topMargin, w, height)
        } else {
            null
        }
        val bottomBitmap =
            if (bottomMargin > 0) Bitmap.createBitmap(
                bitmap,
                0,
                bottom,
                w,
                h - bottom
            ) else null
        // A null slice, from a zero margin or no room for the middle, leaves that state's previous
        // bitmap in place, which is at first a 100×100 placeholder.
        topBitmap?.let { fragment.mStates.topBitmap.set(it) }
        middleBitmap?.let { fragment.mStates.middleBitmap.set(it) }
        bottomBitmap?.let { fragment.mStates.bottomBitmap.set(it) }

        Thread.sleep(500)
        PrinterUtils.uiThread {
            try {
                // A null binding after the view is gone throws here and is only logged by the
                // catch.
                val binding = fragment.mBinding!!
                val clTemplateCenter = binding.clTemplateCenter
                clTemplateCenter.minimumHeight = rvHeight
                val list = arrayListOf<TemplateTextItem>()
                val templateTextItem =
                    TemplateTextItem(
                        "",
                        fragment.lineStyle,
                        fragment.itemIcon,
                        true
                    )
                list.add(templateTextItem)
                fragment.mTemplateTextAdapter.setData(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
