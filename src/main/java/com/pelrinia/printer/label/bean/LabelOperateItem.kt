/*
 * Pairs a fixed id with image, enabled and lock state, where lock defaults to false.
 */
package com.pelrinia.printer.label.bean

data class LabelOperateItem(
    val id: Int,
    var imgSrc: Int,
    var isEnabled: Boolean,
    var isLock: Boolean = false,
)
