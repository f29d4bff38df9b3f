/*
 * Records the edits for one image: filter id, contrast, brightness, both flips and its list
 * position.
 */
package com.pelrinia.printer.print.bean

data class ImgModifyInfo(
    var filterId: Int,
    var contrast: Int,
    var brightness: Int,
    var isFlipHorizontally: Boolean,
    var isFlipVertically: Boolean,
    var position: Int,
    val isSelect: Boolean = false // 是否选中条目
)
