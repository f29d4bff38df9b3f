/*
 * Pairs two integer image values for a graphic style entry.
 */
package com.pelrinia.printer.material.bean

data class GraphicItem(
    val styleImg: Int,
    val topImg: Int
)
