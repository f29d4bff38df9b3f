/*
 * When invoked, renders the preview fragment's chosen pageRange of its sourceFile at the given
 * print width, at most 20 pages.
 */
package com.pelrinia.printer.document.ui

import android.graphics.Bitmap

class PrintBitmapCreator(private val fragment: DocumentPreviewFragment, private val printWidth: Int) {

    operator fun invoke(): ArrayList<Bitmap> {
        // Both states are asserted non-null with !!, so a null value throws here.
        val sourceFile = fragment.mStates.sourceFile.get()!!
        val range = fragment.mStates.pageRange.get()!!
        return DocumentPreviewFragment.renderPages(sourceFile, printWidth, range)
    }

}
