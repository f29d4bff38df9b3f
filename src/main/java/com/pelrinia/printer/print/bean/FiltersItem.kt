/*
 * Holds one filter option's display name, id, selection flag and optional preview bitmap.
 */
package com.pelrinia.printer.print.bean

import android.graphics.Bitmap

data class FiltersItem(
    val name: String,
    val filterId: Int,
    var isSelect: Boolean = false,
    val previewFilterBitmap: Bitmap? = null
)
