/*
 * Captures the fragment's template image container at the given print width and returns it as a
 * one-element list; throws if the fragment's binding is null.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import com.pelrinia.printer.databinding.FragmentTemplateEditBinding
import com.pelrinia.printer.util.PrinterUtils

internal suspend fun createPrintBitmap(
    fragment: TemplateEditFragment,
    printWidth: Int
): List<Bitmap> {
    val binding: FragmentTemplateEditBinding = fragment.mBinding!!
    val v = binding.clTemplateImg
    val bitmap = arrayOf(PrinterUtils.captureViewBitmap(v, printWidth))

    return bitmap.asList();
}
