/*
 * Pairs a bitmap with a flag saying whether it is selected.
 */
package com.pelrinia.printer.tattoo.model.bean

import android.graphics.Bitmap

data class TattooPrint(
    var bitmap: Bitmap,
    var isSelect:Boolean
)
